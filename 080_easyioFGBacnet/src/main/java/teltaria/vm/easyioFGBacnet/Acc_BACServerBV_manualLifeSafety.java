/*
 * Forwards a byte-valued bool to BACServerBV.manualLifeSafety on the cast object; it has no getter
 * or setter.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_manualLifeSafety extends SlotAccessor {
  public final void invokeBool(Object obj, byte v) { ((BACServerBV)obj).manualLifeSafety(v); }
}
