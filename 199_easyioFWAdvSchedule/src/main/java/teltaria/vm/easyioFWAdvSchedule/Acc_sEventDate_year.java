/*
 * Reads and writes sEventDate.year through SlotAccessor's int methods.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventDate.year slot accessor.
 */
public final class Acc_sEventDate_year
  extends SlotAccessor
{
  // year
  public final int getInt(Object inst) { return ((sEventDate)inst).year; }
  /**
   * Any int is accepted and stored as the year.
   */
  public final void setInt(Object inst, int x)
  {
    ((sEventDate)inst).year = x;
  }
}
