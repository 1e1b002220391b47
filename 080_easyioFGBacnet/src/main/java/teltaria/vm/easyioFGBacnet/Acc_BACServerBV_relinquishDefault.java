/*
 * Reads and writes the byte-valued bool relinquishDefault of a BACServerBV, storing whatever byte
 * it is given.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_relinquishDefault extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).relinquishDefault;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).relinquishDefault = v; }
}
