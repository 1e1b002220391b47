/*
 * Reads and writes BACServerBV's bool in16, the last of sixteen inputs, passed as a byte.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_in16 extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).in16;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).in16 = v; }
}
