/*
 * Reads and writes the float in15 of a BACServerAV; any float, including NaN, is stored unchanged.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_in15 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).in15; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).in15 = v; }
}
