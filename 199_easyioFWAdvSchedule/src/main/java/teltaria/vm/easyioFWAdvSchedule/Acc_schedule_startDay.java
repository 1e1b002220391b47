/*
 * Int slot access to a schedule's startDay field.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * schedule.startDay slot accessor.
 */
public final class Acc_schedule_startDay
  extends SlotAccessor
{
  // get day
  public final int getInt(Object inst) { return ((schedule)inst).startDay; }

  /**
   * day is stored unchecked; inst must be a schedule, or the cast throws.
   */
  public final void setInt(Object inst, int day) { ((schedule)inst).startDay = day; }
}
