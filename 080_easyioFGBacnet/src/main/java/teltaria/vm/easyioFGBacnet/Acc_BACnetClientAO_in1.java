/*
 * Reads and writes the float in1 of a BACnetClientAO directly; a non-BACnetClientAO argument
 * throws ClassCastException.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAO_in1 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACnetClientAO)obj).in1; }
  public final void  setFloat(Object obj, float v) { ((BACnetClientAO)obj).in1 = v; }
}
