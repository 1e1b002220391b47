/*
 * Int slot access to an sEventRef's refCompId field.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventRef.refCompId slot accessor.
 */
public final class Acc_sEventRef_refCompId
  extends SlotAccessor
{
  // get referenced component ID
  public final int getInt(Object inst) { return ((sEventRef)inst).refCompId; }

  /**
   * Stores id as given; this setter does not check that it names an existing component.
   */
  public final void setInt(Object inst, int id) { ((sEventRef)inst).refCompId = id; }
}
