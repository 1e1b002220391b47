/*
 * Int slot access to an sEventWeekNDay's month field.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventWeekNDay.month slot accessor.
 */
public final class Acc_sEventWeekNDay_month extends SlotAccessor
{
  // month
  public final int getInt(Object inst) { return ((sEventWeekNDay)inst).month; }
  /**
   * x is written as given; this setter does not enforce a month range.
   */
  public final void setInt(Object inst, int x) { ((sEventWeekNDay)inst).month = x; }
}
