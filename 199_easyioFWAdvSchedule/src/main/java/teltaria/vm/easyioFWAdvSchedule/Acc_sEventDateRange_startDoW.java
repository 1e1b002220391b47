/*
 * Reads and writes the startDoW field of an sEventDateRange as an int slot.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventDateRange.startDoW slot accessor.
 */
public final class Acc_sEventDateRange_startDoW extends SlotAccessor
{
  // day of the week
  public final int getInt(Object inst) { return ((sEventDateRange)inst).startDoW; }
  /**
   * x is not range-checked, and the cast fails unless inst is an sEventDateRange.
   */
  public final void setInt(Object inst, int x) { ((sEventDateRange)inst).startDoW = x; }
}
