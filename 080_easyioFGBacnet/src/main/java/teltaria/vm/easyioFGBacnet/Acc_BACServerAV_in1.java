/*
 * Reads and writes the float field in1 of a BACServerAV, casting the passed object first.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_in1 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).in1; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).in1 = v; }
}
