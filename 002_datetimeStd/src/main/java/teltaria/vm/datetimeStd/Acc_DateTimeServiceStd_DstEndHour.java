/*
 * Reads and writes the byte field DstEndHour of a DateTimeServiceStd context as an int, masked to
 * 0–255 on read.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_DstEndHour extends SlotAccessor {
  public final int getInt  (Object threadContext) { return ((int)((DateTimeServiceStd)threadContext).DstEndHour)&0xff; }
  /**
   * The cast keeps only the low 8 bits, so storing 300 leaves 44, and storing -1 reads back as
   * 255.
   */
  public final void setInt  (Object threadContext, int val) { (((DateTimeServiceStd)threadContext).DstEndHour)=(byte)val; }
}
