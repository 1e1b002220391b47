/*
 * Reads and writes sEventWeekNDay.weekOfMonth as an int slot.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventWeekNDay.weekOfMonth slot accessor.
 */
public final class Acc_sEventWeekNDay_weekOfMonth extends SlotAccessor
{
  // week of the month
  public final int getInt(Object inst) { return ((sEventWeekNDay)inst).weekOfMonth; }
  /**
   * Stores x without limiting it to any range of week numbers.
   */
  public final void setInt(Object inst, int x) { ((sEventWeekNDay)inst).weekOfMonth = x; }
}
