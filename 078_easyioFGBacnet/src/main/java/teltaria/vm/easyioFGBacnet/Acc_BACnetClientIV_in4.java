/*
 * Gets and sets the int in4 field of a BACnetClientIV, casting the untyped object before access.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientIV_in4 extends SlotAccessor {
  public final int getInt(Object obj) { return ((BACnetClientIV)obj).in4; }
  public final void setInt(Object obj, int val) { ((BACnetClientIV)obj).in4 = val; }
}
