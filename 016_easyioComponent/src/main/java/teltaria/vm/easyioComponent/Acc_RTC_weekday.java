/*
 * Reads RTC weekday as unsigned 0–255 and writes an int narrowed to one byte, so 258 becomes 2.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_RTC_weekday extends SlotAccessor
{
  public final int getInt(Object obj) { return ((RTC)obj).weekday & 0xff; }
  public final void setInt(Object obj, int val) { ((RTC)obj).weekday = (byte)val; }
}
