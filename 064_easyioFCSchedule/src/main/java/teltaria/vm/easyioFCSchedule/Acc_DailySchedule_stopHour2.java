/*
 * Exposes stopHour2 of any DailySchedule as 0..255 through the 0xff mask; a stored -1 reads back
 * as 255.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DailySchedule_stopHour2 extends SlotAccessor
{
  public int getInt(Object obj) { return ((DailySchedule)obj).stopHour2 & 0xff; }
  public void setInt(Object obj, int val) { ((DailySchedule)obj).stopHour2 = (byte)val; }
}
