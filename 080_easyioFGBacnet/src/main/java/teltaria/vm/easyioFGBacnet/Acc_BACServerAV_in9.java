/*
 * Reads and writes BACServerAV's float in9 by casting the object and touching only that field.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_in9 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).in9; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).in9 = v; }
}
