/*
 * Gets and sets maxState, an int on BACServerMSV; the setter stores any value unchecked, even
 * negatives.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerMSV_maxState extends SlotAccessor {
  public final int getInt(Object obj) { return ((BACServerMSV)obj).maxState; }
  public final void setInt(Object obj, int val) { ((BACServerMSV)obj).maxState = val; }
}
