/*
 * Gets and sets the int in7 field of a BACnetClientIV, casting the untyped object before access.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientIV_in7 extends SlotAccessor {
  public final int getInt(Object obj) { return ((BACnetClientIV)obj).in7; }
  public final void setInt(Object obj, int val) { ((BACnetClientIV)obj).in7 = val; }
}
