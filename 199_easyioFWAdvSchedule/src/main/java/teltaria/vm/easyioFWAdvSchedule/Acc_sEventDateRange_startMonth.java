/*
 * Int getter and setter for an sEventDateRange's startMonth.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventDateRange.startMonth slot accessor.
 */
public final class Acc_sEventDateRange_startMonth extends SlotAccessor
{
  // month
  public final int getInt(Object inst) { return ((sEventDateRange)inst).startMonth; }
  /**
   * Stores x as given; this setter does not enforce a month range.
   */
  public final void setInt(Object inst, int x) { ((sEventDateRange)inst).startMonth = x; }
}
