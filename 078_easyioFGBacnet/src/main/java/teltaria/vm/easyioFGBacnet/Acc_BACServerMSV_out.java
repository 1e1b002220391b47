/*
 * Gets and sets the int out field of a BACServerMSV directly, bypassing any method logic.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerMSV_out extends SlotAccessor {
  public final int getInt(Object obj) { return ((BACServerMSV)obj).out; }
  public final void setInt(Object obj, int val) { ((BACServerMSV)obj).out = val; }
}
