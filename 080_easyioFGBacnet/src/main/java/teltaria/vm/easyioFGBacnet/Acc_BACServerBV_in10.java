/*
 * Gets and sets BACServerBV's in10, a bool carried as a byte, with no value check.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_in10 extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).in10;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).in10 = v; }
}
