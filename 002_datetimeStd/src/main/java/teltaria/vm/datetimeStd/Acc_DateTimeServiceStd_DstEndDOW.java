/*
 * Reads and writes the int field DstEndDOW of the DateTimeServiceStd passed as thread context,
 * with no conversion or range check.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_DstEndDOW extends SlotAccessor {
  public final int getInt  (Object threadContext) { return ((DateTimeServiceStd)threadContext).DstEndDOW; }
  public final void setInt  (Object threadContext, int val) { (((DateTimeServiceStd)threadContext).DstEndDOW)=val; }
}
