/*
 * Reads and writes the float presentValue of a BACnetClientAI directly, so a write replaces the
 * stored value without calling any method.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAI_presentValue extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACnetClientAI)obj).presentValue; }
  public final void  setFloat(Object obj, float v) { ((BACnetClientAI)obj).presentValue = v; }
}
