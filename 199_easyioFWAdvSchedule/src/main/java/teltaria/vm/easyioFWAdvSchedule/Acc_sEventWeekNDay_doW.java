package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventWeekNDay.doW slot accessor.
 */
public final class Acc_sEventWeekNDay_doW extends SlotAccessor
{
  // day of the week
  public final int getInt(Object inst) { return ((sEventWeekNDay)inst).doW; }
  /**
   * Day of the week stored as given; no range is enforced here.
   */
  public final void setInt(Object inst, int x) { ((sEventWeekNDay)inst).doW = x; }
}
