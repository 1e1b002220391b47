/*
 * Gets and sets the int in12 field of a BACnetClientIV, casting the untyped object before access.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientIV_in12 extends SlotAccessor {
  public final int getInt(Object obj) { return ((BACnetClientIV)obj).in12; }
  public final void setInt(Object obj, int val) { ((BACnetClientIV)obj).in12 = val; }
}
