/*
 * Reads and writes the byte field DstStartMinute of a DateTimeServiceStd context as an int,
 * unsigned on read and truncated to 8 bits on write.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_DstStartMinute extends SlotAccessor {
  public final int getInt  (Object threadContext) { return ((int)((DateTimeServiceStd)threadContext).DstStartMinute)&0xff; }
  public final void setInt  (Object threadContext, int val) { (((DateTimeServiceStd)threadContext).DstStartMinute)=(byte)val; }
}
