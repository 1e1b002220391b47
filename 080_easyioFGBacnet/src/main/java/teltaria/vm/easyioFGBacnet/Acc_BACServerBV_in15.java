/*
 * Casts the object to BACServerBV and gets or sets its byte-typed bool field in15.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_in15 extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).in15;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).in15 = v; }
}
