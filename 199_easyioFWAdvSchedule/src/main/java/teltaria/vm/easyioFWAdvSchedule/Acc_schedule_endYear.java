/*
 * Int slot access to a schedule's endYear field.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * schedule.endYear slot accessor.
 */
public final class Acc_schedule_endYear
  extends SlotAccessor
{
  // get year
  public final int getInt(Object inst) { return ((schedule)inst).endYear; }

  /**
   * year is written directly; any int is kept.
   */
  public final void setInt(Object inst, int year) { ((schedule)inst).endYear = year; }
}
