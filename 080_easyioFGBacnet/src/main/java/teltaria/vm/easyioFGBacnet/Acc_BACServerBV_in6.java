/*
 * Reads and writes the byte-typed bool in6 of a BACServerBV, passing the value straight through.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_in6 extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).in6;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).in6 = v; }
}
