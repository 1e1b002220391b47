/*
 * Gets and sets BACServerBV's bool in7 as a byte; a wrong object type throws ClassCastException.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_in7 extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).in7;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).in7 = v; }
}
