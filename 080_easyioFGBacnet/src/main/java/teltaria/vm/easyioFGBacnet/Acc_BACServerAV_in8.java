/*
 * Casts to BACServerAV and gets or sets its float in8; nothing else on the object changes.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_in8 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).in8; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).in8 = v; }
}
