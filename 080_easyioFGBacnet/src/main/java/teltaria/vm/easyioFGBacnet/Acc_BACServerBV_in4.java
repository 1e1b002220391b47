/*
 * Casts to BACServerBV and reads or overwrites its bool field in4, held as a byte.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_in4 extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).in4;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).in4 = v; }
}
