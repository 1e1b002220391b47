/*
 * Reads and writes the byte field DstStartMonth of a DateTimeServiceStd context as an int: reads
 * give 0–255, and writes keep the low byte only.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_DstStartMonth extends SlotAccessor {
  public final int getInt  (Object threadContext) { return ((int)((DateTimeServiceStd)threadContext).DstStartMonth)&0xff; }
  public final void setInt  (Object threadContext, int val) { (((DateTimeServiceStd)threadContext).DstStartMonth)=(byte)val; }
}
