/*
 * Gets and sets the byte-valued bool in2 of a BACServerBV, directly and without validation.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_in2 extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).in2;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).in2 = v; }
}
