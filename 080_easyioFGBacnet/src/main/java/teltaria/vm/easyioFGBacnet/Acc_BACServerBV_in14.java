/*
 * Reads and writes BACServerBV's in14; any byte is stored, not just the ones meaning true or
 * false.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_in14 extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).in14;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).in14 = v; }
}
