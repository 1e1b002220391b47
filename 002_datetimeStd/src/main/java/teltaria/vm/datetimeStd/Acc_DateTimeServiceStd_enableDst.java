/*
 * Reads and writes the enableDst flag of a DateTimeServiceStd context, which is held as a byte and
 * passed through unchanged.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_enableDst extends SlotAccessor {
  public final byte getBool  (Object threadContext) { return ((DateTimeServiceStd)threadContext).enableDst; }
  public final void setBool  (Object threadContext, byte val) { (((DateTimeServiceStd)threadContext).enableDst)=val; }
}
