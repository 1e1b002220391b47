/*
 * Reads and writes the float covIncrement field of a BACServerAV, casting the untyped object
 * first; a wrong type throws ClassCastException.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_covIncrement extends SlotAccessor {
  public final float getFloat(Object obj) { return ((BACServerAV)obj).covIncrement; }
  public final void setFloat(Object obj, float val) { ((BACServerAV)obj).covIncrement = val; }
}
