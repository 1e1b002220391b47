/*
 * Exposes startHour1 of any DailySchedule as an unsigned 0..255 int; setting keeps only the low
 * byte, so 300 stores 44.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DailySchedule_startHour1 extends SlotAccessor
{
  public int getInt(Object obj) { return ((DailySchedule)obj).startHour1 & 0xff; }
  public void setInt(Object obj, int val) { ((DailySchedule)obj).startHour1 = (byte)val; }
}
