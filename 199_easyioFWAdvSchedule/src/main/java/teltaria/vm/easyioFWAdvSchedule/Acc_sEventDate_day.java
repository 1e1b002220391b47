/*
 * Int slot access to an sEventDate's day field.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventDate.day slot accessor.
 */
public final class Acc_sEventDate_day extends SlotAccessor
{
  // day
  public final int getInt(Object inst) { return ((sEventDate)inst).day; }
  /**
   * x is stored unchecked; inst must be an sEventDate.
   */
  public final void setInt(Object inst, int x) { ((sEventDate)inst).day = x; }
}
