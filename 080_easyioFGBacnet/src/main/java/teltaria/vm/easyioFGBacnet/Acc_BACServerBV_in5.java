/*
 * Gets and sets BACServerBV's in5, a bool kept as a byte, with no other side effects.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_in5 extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).in5;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).in5 = v; }
}
