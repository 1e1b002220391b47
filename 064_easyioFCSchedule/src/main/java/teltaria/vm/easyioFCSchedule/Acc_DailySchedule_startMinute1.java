/*
 * Exposes startMinute1 of any DailySchedule as an unsigned 0..255 int; setting truncates to the
 * low eight bits, so 260 stores 4.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DailySchedule_startMinute1 extends SlotAccessor
{
  public int getInt(Object obj) { return ((DailySchedule)obj).startMinute1 & 0xff; }
  public void setInt(Object obj, int val) { ((DailySchedule)obj).startMinute1 = (byte)val; }
}
