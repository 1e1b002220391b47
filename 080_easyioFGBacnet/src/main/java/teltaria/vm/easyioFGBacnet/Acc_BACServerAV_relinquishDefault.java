/*
 * Reads and writes the float relinquishDefault of a BACServerAV directly; the stored value is
 * exactly what the caller supplies.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_relinquishDefault extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).relinquishDefault; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).relinquishDefault = v; }
}
