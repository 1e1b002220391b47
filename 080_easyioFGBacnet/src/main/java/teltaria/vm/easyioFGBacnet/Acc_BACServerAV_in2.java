/*
 * Reads and writes the float field in2 on a BACServerAV after casting the given object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_in2 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).in2; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).in2 = v; }
}
