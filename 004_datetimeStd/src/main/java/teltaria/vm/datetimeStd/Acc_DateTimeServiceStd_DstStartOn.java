/*
 * Reads DstStartOn masked to 0 to 255, and writes the int narrowed to one byte.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_DstStartOn extends SlotAccessor
{

  public final int getInt(Object obj) { return ((DateTimeServiceStd)obj).DstStartOn & 0xff; }
  public final void setInt(Object obj, int val) { ((DateTimeServiceStd)obj).DstStartOn = (byte)val; }
}
