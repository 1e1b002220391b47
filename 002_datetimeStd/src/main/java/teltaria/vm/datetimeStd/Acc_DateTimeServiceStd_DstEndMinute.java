/*
 * Reads and writes the byte field DstEndMinute of a DateTimeServiceStd context as an int, unsigned
 * on read and truncated to 8 bits on write.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_DstEndMinute extends SlotAccessor {
  public final int getInt  (Object threadContext) { return ((int)((DateTimeServiceStd)threadContext).DstEndMinute)&0xff; }
  public final void setInt  (Object threadContext, int val) { (((DateTimeServiceStd)threadContext).DstEndMinute)=(byte)val; }
}
