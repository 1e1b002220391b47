/*
 * Maps RTC hour between its byte field and an int; 255 survives the round trip, 256 becomes 0.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_RTC_hour extends SlotAccessor
{
  public final int getInt(Object obj) { return ((RTC)obj).hour & 0xff; }
  public final void setInt(Object obj, int val) { ((RTC)obj).hour = (byte)val; }
}
