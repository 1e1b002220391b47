/*
 * Reads and writes the byte-valued bool in8 on a BACServerBV, touching only that field.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_in8 extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).in8;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).in8 = v; }
}
