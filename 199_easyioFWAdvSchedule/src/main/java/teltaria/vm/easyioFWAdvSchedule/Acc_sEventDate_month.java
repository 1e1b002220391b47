/*
 * Int slot access to the month field of an sEventDate.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventDate.month slot accessor.
 */
public final class Acc_sEventDate_month extends SlotAccessor
{
  // month
  public final int getInt(Object inst) { return ((sEventDate)inst).month; }
  /**
   * Writes x directly, with no month validation.
   */
  public final void setInt(Object inst, int x) { ((sEventDate)inst).month = x; }
}
