package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventDate.doW slot accessor.
 */
public final class Acc_sEventDate_doW extends SlotAccessor
{
  // day of the week
  public final int getInt(Object inst) { return ((sEventDate)inst).doW; }
  /**
   * Day of the week stored as given; no range is enforced here.
   */
  public final void setInt(Object inst, int x) { ((sEventDate)inst).doW = x; }
}
