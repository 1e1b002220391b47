/*
 * Int get and set of an sEvent's priority field.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEvent.priority slot accessor.
 */
public final class Acc_sEvent_priority
  extends SlotAccessor
{
  // get priority
  public final int getInt(Object inst) { return ((sEvent)inst).priority; }

  /**
   * id is stored as the priority, with no range check.
   */
  public final void setInt(Object inst, int id) { ((sEvent)inst).priority = id; }
}
