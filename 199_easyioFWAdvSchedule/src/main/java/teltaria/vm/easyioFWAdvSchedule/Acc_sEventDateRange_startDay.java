/*
 * Int slot access to sEventDateRange.startDay.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventDateRange.startDay slot accessor.
 */
public final class Acc_sEventDateRange_startDay extends SlotAccessor
{
  // day
  public final int getInt(Object inst) { return ((sEventDateRange)inst).startDay; }
  /**
   * The value is written unchecked; inst must be an sEventDateRange, or the cast throws.
   */
  public final void setInt(Object inst, int x) { ((sEventDateRange)inst).startDay = x; }
}
