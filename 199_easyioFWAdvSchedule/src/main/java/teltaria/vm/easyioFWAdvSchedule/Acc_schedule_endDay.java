/*
 * Int slot access to a schedule's endDay field.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * schedule.endDay slot accessor.
 */
public final class Acc_schedule_endDay
  extends SlotAccessor
{
  // get day
  public final int getInt(Object inst) { return ((schedule)inst).endDay; }

  /**
   * The day argument is written unchecked.
   */
  public final void setInt(Object inst, int day) { ((schedule)inst).endDay = day; }
}
