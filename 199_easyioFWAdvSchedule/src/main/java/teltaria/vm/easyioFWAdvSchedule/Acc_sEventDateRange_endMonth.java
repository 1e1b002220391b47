/*
 * Int slot access to sEventDateRange.endMonth.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventDateRange.endMonth slot accessor.
 */
public final class Acc_sEventDateRange_endMonth extends SlotAccessor
{
  // month
  public final int getInt(Object inst) { return ((sEventDateRange)inst).endMonth; }
  /**
   * There is no check that x is a valid month; it is stored as given.
   */
  public final void setInt(Object inst, int x) { ((sEventDateRange)inst).endMonth = x; }
}
