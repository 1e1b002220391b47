/*
 * Reads and writes BACServerBV's byte-typed bool in3 by casting the given object first.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_in3 extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).in3;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).in3 = v; }
}
