/*
 * Gets and sets relinquishDefault, an int on BACServerMSV, writing the raw value without
 * validation or side effects.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerMSV_relinquishDefault extends SlotAccessor {
  public final int getInt(Object obj) { return ((BACServerMSV)obj).relinquishDefault; }
  public final void setInt(Object obj, int val) { ((BACServerMSV)obj).relinquishDefault = val; }
}
