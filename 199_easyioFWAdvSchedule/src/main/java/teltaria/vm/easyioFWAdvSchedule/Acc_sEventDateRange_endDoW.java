package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventDateRange.endDoW slot accessor.
 */
public final class Acc_sEventDateRange_endDoW extends SlotAccessor
{
  // day of the week
  public final int getInt(Object inst) { return ((sEventDateRange)inst).endDoW; }
  /**
   * Day of the week stored as given; no range is enforced here.
   */
  public final void setInt(Object inst, int x) { ((sEventDateRange)inst).endDoW = x; }
}
