/*
 * Casts the object to BACServerAV and reads or replaces its float field in5 as given.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_in5 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).in5; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).in5 = v; }
}
