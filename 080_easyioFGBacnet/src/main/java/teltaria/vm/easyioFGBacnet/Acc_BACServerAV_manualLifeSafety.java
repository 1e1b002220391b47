/*
 * Forwards a float argument to BACServerAV.manualLifeSafety on the cast object; it has no getter
 * or setter.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_manualLifeSafety extends SlotAccessor {
  public final void invokeFloat(Object obj, float v) { ((BACServerAV)obj).manualLifeSafety(v); }
}
