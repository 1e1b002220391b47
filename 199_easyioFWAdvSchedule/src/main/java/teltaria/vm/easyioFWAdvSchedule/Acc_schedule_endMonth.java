/*
 * Int get and set of a schedule's endMonth.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * schedule.endMonth slot accessor.
 */
public final class Acc_schedule_endMonth
  extends SlotAccessor
{
  // get month
  public final int getInt(Object inst) { return ((schedule)inst).endMonth; }

  /**
   * month is stored as given, without range validation.
   */
  public final void setInt(Object inst, int month) { ((schedule)inst).endMonth = month; }
}
