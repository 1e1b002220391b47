/*
 * Passes the byte-valued bool argument to BACServerBV.set on the cast object, with no other work.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_set extends SlotAccessor {
  public final void invokeBool(Object obj, byte v) { ((BACServerBV)obj).set(v); }
}
