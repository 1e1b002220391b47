/*
 * Reads RTC second as 0–255; a stored byte of -128 reads back as 128 through the mask.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_RTC_second extends SlotAccessor
{
  public final int getInt(Object obj) { return ((RTC)obj).second & 0xff; }
  public final void setInt(Object obj, int val) { ((RTC)obj).second = (byte)val; }
}
