/*
 * Reads and writes BACServerAV's float out field directly, so a write bypasses any logic that
 * computes it.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_out extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).out; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).out = v; }
}
