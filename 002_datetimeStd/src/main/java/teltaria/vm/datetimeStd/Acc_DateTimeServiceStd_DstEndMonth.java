/*
 * Reads and writes the byte field DstEndMonth of a DateTimeServiceStd context as an int: reads
 * give 0–255, and writes keep the low byte only.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_DstEndMonth extends SlotAccessor {
  public final int getInt  (Object threadContext) { return ((int)((DateTimeServiceStd)threadContext).DstEndMonth)&0xff; }
  public final void setInt  (Object threadContext, int val) { (((DateTimeServiceStd)threadContext).DstEndMonth)=(byte)val; }
}
