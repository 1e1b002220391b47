/*
 * Int slot access to a schedule's bacnetSchId.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * schedule.bacnetSchId slot accessor.
 */
public final class Acc_schedule_bacnetSchId
  extends SlotAccessor
{
  // get bacnetSchId
  public final int getInt(Object inst) { return ((schedule)inst).bacnetSchId; }

  /**
   * Stores id directly as bacnetSchId, with no validation.
   */
  public final void setInt(Object inst, int id) { ((schedule)inst).bacnetSchId = id; }
}
