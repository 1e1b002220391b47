/*
 * Reads and writes the float level field of a BACServerMSV, unlike its int in-slots, without
 * conversion.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerMSV_level extends SlotAccessor {
  public final float getFloat(Object obj) { return ((BACServerMSV)obj).level; }
  public final void setFloat(Object obj, float val) { ((BACServerMSV)obj).level = val; }
}
