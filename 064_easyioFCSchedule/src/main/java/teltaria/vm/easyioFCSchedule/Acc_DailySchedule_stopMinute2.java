/*
 * Exposes stopMinute2 of any DailySchedule as 0..255 through the 0xff mask; setting truncates to a
 * byte, so 256 stores 0.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DailySchedule_stopMinute2 extends SlotAccessor
{
  public int getInt(Object obj) { return ((DailySchedule)obj).stopMinute2 & 0xff; }
  public void setInt(Object obj, int val) { ((DailySchedule)obj).stopMinute2 = (byte)val; }
}
