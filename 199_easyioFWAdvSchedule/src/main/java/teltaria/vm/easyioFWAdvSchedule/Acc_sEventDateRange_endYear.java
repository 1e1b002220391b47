/*
 * Reads and writes the endYear field of an sEventDateRange as an int slot.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventDateRange.endYear slot accessor.
 */
public final class Acc_sEventDateRange_endYear
  extends SlotAccessor
{
  // year
  public final int getInt(Object inst) { return ((sEventDateRange)inst).endYear; }
  /**
   * Assigns x directly, so any int, including zero or a negative, is kept.
   */
  public final void setInt(Object inst, int x)
  {
    ((sEventDateRange)inst).endYear = x;
  }
}
