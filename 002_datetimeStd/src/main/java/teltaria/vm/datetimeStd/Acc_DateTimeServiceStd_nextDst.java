/*
 * Returns the nextDst buffer object of a DateTimeServiceStd context; only reading is defined.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_nextDst extends SlotAccessor {
  public final Object getBuf  (Object threadContext) { return ((DateTimeServiceStd)threadContext).nextDst; }
}
