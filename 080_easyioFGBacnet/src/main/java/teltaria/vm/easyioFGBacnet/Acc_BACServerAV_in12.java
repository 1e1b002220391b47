/*
 * Reads and writes BACServerAV's float in12 directly; the stored value is whatever float the
 * caller passes.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_in12 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).in12; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).in12 = v; }
}
