/*
 * Reads and writes the byte field DstStartHour of a DateTimeServiceStd context as an int, masked
 * to 0–255 on read.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_DstStartHour extends SlotAccessor {
  public final int getInt  (Object threadContext) { return ((int)((DateTimeServiceStd)threadContext).DstStartHour)&0xff; }
  /**
   * Truncates to the low byte, so 256 is stored as 0.
   */
  public final void setInt  (Object threadContext, int val) { (((DateTimeServiceStd)threadContext).DstStartHour)=(byte)val; }
}
