/*
 * Reads and writes BACServerBV's byte-typed bool field out directly, so writes skip any method
 * logic.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_out extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).out;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).out = v; }
}
