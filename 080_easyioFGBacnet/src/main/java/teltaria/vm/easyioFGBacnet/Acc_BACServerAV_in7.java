/*
 * Reads and writes the float field in7 on a BACServerAV, passing the value straight through
 * unchanged.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_in7 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).in7; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).in7 = v; }
}
