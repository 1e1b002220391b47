/*
 * Reads and writes the float in4 of a BACServerAV; a wrong object type throws ClassCastException.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_in4 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).in4; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).in4 = v; }
}
