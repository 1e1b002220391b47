/*
 * Int slot access to the index field of an sEvent.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEvent.index slot accessor.
 */
public final class Acc_sEvent_index
  extends SlotAccessor
{
  // get index
  public final int getInt(Object inst) { return ((sEvent)inst).index; }

  /**
   * The id argument becomes the new index; no bounds check is made.
   */
  public final void setInt(Object inst, int id) { ((sEvent)inst).index = id; }
}
