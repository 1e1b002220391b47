/*
 * Casts to BACServerBV and gets or sets its byte-typed bool field in9 as passed.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_in9 extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).in9;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).in9 = v; }
}
