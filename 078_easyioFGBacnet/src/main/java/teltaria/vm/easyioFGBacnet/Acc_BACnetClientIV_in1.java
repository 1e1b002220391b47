/*
 * Gets and sets the int in1 field of a BACnetClientIV, casting the untyped object before access.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientIV_in1 extends SlotAccessor {
  public final int getInt(Object obj) { return ((BACnetClientIV)obj).in1; }
  public final void setInt(Object obj, int val) { ((BACnetClientIV)obj).in1 = val; }
}
