/*
 * Reads and writes the int field dstOffset of a DateTimeServiceStd context, with no conversion or
 * range check.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_dstOffset extends SlotAccessor {
  public final int getInt  (Object threadContext) { return ((DateTimeServiceStd)threadContext).dstOffset; }
  public final void setInt  (Object threadContext, int val) { (((DateTimeServiceStd)threadContext).dstOffset)=val; }
}
