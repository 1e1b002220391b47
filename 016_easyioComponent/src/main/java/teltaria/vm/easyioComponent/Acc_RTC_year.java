/*
 * Reads RTC year as unsigned 0–65535; writing casts to short, so 65536 is stored as 0.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_RTC_year extends SlotAccessor
{
  public final int getInt(Object obj) { return ((RTC)obj).year & 0xffff; }
  public final void setInt(Object obj, int val) { ((RTC)obj).year = (short)val; }
}
