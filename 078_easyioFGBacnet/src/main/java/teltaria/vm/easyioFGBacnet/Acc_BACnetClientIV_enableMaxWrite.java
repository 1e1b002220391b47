/*
 * Exposes the enableMaxWrite flag of a BACnetClientIV as a byte rather than a Java boolean.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientIV_enableMaxWrite extends SlotAccessor {
  public final byte getBool(Object obj) { return ((BACnetClientIV)obj).enableMaxWrite; }
  public final void setBool(Object obj, byte val) { ((BACnetClientIV)obj).enableMaxWrite = val; }
}
