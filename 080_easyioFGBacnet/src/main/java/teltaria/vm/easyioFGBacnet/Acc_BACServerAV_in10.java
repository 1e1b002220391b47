/*
 * Reads and writes the float field in10 on a BACServerAV; a non-BACServerAV argument throws
 * ClassCastException.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_in10 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).in10; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).in10 = v; }
}
