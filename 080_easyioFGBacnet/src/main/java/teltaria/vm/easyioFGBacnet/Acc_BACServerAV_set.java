/*
 * Passes the float argument to BACServerAV.set on the cast object; this is the only work done.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_set extends SlotAccessor {
  public final void invokeFloat(Object obj, float v) { ((BACServerAV)obj).set(v); }
}
