/*
 * Exposes stopMinute1 of any DailySchedule as an unsigned 0..255 int; setting truncates to the low
 * eight bits, so 260 stores 4.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DailySchedule_stopMinute1 extends SlotAccessor
{
  public int getInt(Object obj) { return ((DailySchedule)obj).stopMinute1 & 0xff; }
  public void setInt(Object obj, int val) { ((DailySchedule)obj).stopMinute1 = (byte)val; }
}
