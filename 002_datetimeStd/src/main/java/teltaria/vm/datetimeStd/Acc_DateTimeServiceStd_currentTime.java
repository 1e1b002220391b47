/*
 * Returns the currentTime buffer object of a DateTimeServiceStd context; only a getter is defined.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_currentTime extends SlotAccessor {
  public final Object getBuf  (Object threadContext) { return ((DateTimeServiceStd)threadContext).currentTime; }
}
