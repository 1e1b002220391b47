/*
 * Reads and writes the byte-valued bool field in1 of a BACServerAV after a cast.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_in1 extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).in1;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).in1 = v; }
}
