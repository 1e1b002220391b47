/*
 * Reads and writes the DstEndDOW byte of a DateTimeServiceStd as an unsigned int from 0 to 255.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_DstEndDOW extends SlotAccessor
{

  public final int getInt(Object obj) { return ((DateTimeServiceStd)obj).DstEndDOW & 0xff; }
  public final void setInt(Object obj, int val) { ((DateTimeServiceStd)obj).DstEndDOW = (byte)val; }
}
