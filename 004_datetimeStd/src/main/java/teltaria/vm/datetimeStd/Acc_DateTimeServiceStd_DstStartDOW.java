/*
 * Gives unsigned byte access to DstStartDOW: getInt returns 0 to 255, and setInt reduces larger
 * values modulo 256.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_DstStartDOW extends SlotAccessor
{

  public final int getInt(Object obj) { return ((DateTimeServiceStd)obj).DstStartDOW & 0xff; }
  public final void setInt(Object obj, int val) { ((DateTimeServiceStd)obj).DstStartDOW = (byte)val; }
}
