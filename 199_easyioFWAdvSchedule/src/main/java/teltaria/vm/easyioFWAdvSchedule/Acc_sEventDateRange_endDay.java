/*
 * Int slot access to an sEventDateRange's endDay field.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventDateRange.endDay slot accessor.
 */
public final class Acc_sEventDateRange_endDay extends SlotAccessor
{
  // day
  public final int getInt(Object inst) { return ((sEventDateRange)inst).endDay; }
  /**
   * Accepts any int; this setter does not check that the day is valid.
   */
  public final void setInt(Object inst, int x) { ((sEventDateRange)inst).endDay = x; }
}
