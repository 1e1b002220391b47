/*
 * Reads RTC minute masked with 0xff; setInt narrows to a byte, so 300 is stored as 44.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_RTC_minute extends SlotAccessor
{
  public final int getInt(Object obj) { return ((RTC)obj).minute & 0xff; }
  public final void setInt(Object obj, int val) { ((RTC)obj).minute = (byte)val; }
}
