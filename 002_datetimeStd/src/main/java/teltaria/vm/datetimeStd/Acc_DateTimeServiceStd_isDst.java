/*
 * Reads and writes the isDst flag of a DateTimeServiceStd context as a raw byte, passed through
 * unchanged.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTimeServiceStd_isDst extends SlotAccessor {
  public final byte getBool  (Object threadContext) { return ((DateTimeServiceStd)threadContext).isDst; }
  public final void setBool  (Object threadContext, byte val) { (((DateTimeServiceStd)threadContext).isDst)=val; }
}
