/*
 * Gives slot access to RTC month, unsigned on read and cut to the lowest eight bits on write.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_RTC_month extends SlotAccessor
{
  public final int getInt(Object obj) { return ((RTC)obj).month & 0xff; }
  public final void setInt(Object obj, int val) { ((RTC)obj).month = (byte)val; }
}
