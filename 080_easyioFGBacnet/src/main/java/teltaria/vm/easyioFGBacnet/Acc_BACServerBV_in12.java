/*
 * Reads and writes BACServerBV's bool field in12, stored and returned as a raw byte.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_in12 extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).in12;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).in12 = v; }
}
