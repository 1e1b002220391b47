/*
 * Calls syncTimeZone() on the DateTimeServiceStd passed as thread context, as a void slot
 * invocation.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_syncTimeZone extends SlotAccessor {
  public final void invokeVoid  (Object threadContext) { ((DateTimeServiceStd)threadContext).syncTimeZone(); }
}
