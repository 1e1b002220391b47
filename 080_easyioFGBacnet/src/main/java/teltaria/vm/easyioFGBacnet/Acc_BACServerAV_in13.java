/*
 * Casts the object to BACServerAV and reads or assigns its float field in13 without validation.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_in13 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).in13; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).in13 = v; }
}
