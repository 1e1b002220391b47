/*
 * Gives int access to DstStartDay; values above 255 wrap, so setInt(256) stores 0 and getInt then
 * returns 0.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_DstStartDay extends SlotAccessor
{

  public final int getInt(Object obj) { return ((DateTimeServiceStd)obj).DstStartDay & 0xff; }
  public final void setInt(Object obj, int val) { ((DateTimeServiceStd)obj).DstStartDay = (byte)val; }
}
