/*
 * Gets and sets pollCycleRestTime, an int on BACnetClientDevices; the setter writes the field
 * directly without calling any method.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientDevices_pollCycleRestTime extends SlotAccessor {
  public final int getInt(Object obj) { return ((BACnetClientDevices)obj).pollCycleRestTime; }
  public final void setInt(Object obj, int val) { ((BACnetClientDevices)obj).pollCycleRestTime = val; }
}
