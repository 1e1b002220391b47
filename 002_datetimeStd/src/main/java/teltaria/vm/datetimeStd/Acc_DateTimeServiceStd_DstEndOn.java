/*
 * Reads and writes the int field DstEndOn of the DateTimeServiceStd passed as thread context,
 * passing values through unchanged.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_DstEndOn extends SlotAccessor {
  public final int getInt  (Object threadContext) { return ((DateTimeServiceStd)threadContext).DstEndOn; }
  public final void setInt  (Object threadContext, int val) { (((DateTimeServiceStd)threadContext).DstEndOn)=val; }
}
