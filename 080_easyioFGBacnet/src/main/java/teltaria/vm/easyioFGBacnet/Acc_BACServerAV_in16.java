/*
 * Casts to BACServerAV and gets or sets its float in16, the last of sixteen inputs.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_in16 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).in16; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).in16 = v; }
}
