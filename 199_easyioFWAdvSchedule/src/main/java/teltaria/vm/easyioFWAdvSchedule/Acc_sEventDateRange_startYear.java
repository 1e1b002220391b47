/*
 * Reads and writes sEventDateRange.startYear through SlotAccessor's int methods.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventDateRange.startYear slot accessor.
 */
public final class Acc_sEventDateRange_startYear
  extends SlotAccessor
{
  // year
  public final int getInt(Object inst) { return ((sEventDateRange)inst).startYear; }
  /**
   * Plain field assignment; any int value is accepted.
   */
  public final void setInt(Object inst, int x)
  {
    ((sEventDateRange)inst).startYear = x;
  }
}
