/*
 * Gets and sets the byte-valued bool in13 of a BACServerBV; a wrong object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_in13 extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).in13;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).in13 = v; }
}
