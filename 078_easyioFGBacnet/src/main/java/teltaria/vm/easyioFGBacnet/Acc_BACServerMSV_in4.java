/*
 * Gets and sets the int in4 field of a BACServerMSV directly, with no range check on values.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerMSV_in4 extends SlotAccessor {
  public final int getInt(Object obj) { return ((BACServerMSV)obj).in4; }
  public final void setInt(Object obj, int val) { ((BACServerMSV)obj).in4 = val; }
}
