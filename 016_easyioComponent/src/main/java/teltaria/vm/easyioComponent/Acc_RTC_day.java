/*
 * Reads RTC day as unsigned 0–255 and writes only the low byte of the given int.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_RTC_day extends SlotAccessor
{
  public final int getInt(Object obj) { return ((RTC)obj).day & 0xff; }
  public final void setInt(Object obj, int val) { ((RTC)obj).day = (byte)val; }
}
