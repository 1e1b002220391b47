/*
 * Exposes DstStartTimeFormat as an unsigned int slot; values outside 0 to 255 do not round-trip,
 * because setInt drops the high bits.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_DstStartTimeFormat extends SlotAccessor
{

  public final int getInt(Object obj) { return ((DateTimeServiceStd)obj).DstStartTimeFormat & 0xff; }
  public final void setInt(Object obj, int val) { ((DateTimeServiceStd)obj).DstStartTimeFormat = (byte)val; }
}
