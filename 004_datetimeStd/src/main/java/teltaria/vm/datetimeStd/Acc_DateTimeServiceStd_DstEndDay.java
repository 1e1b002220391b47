/*
 * Exposes DstEndDay as an int slot; setInt keeps only the low 8 bits, so 300 reads back as 44.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_DstEndDay extends SlotAccessor
{

  public final int getInt(Object obj) { return ((DateTimeServiceStd)obj).DstEndDay & 0xff; }
  public final void setInt(Object obj, int val) { ((DateTimeServiceStd)obj).DstEndDay = (byte)val; }
}
