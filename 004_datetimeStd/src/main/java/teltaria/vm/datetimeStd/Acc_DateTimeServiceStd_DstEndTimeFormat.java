/*
 * Gets and sets DstEndTimeFormat as an int; the object must be a DateTimeServiceStd, or the cast
 * throws ClassCastException.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_DstEndTimeFormat extends SlotAccessor
{

  public final int getInt(Object obj) { return ((DateTimeServiceStd)obj).DstEndTimeFormat & 0xff; }
  public final void setInt(Object obj, int val) { ((DateTimeServiceStd)obj).DstEndTimeFormat = (byte)val; }
}
