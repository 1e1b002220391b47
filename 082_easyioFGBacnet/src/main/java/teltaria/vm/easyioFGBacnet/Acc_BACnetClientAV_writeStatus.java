/*
 * Gets and sets the int writeStatus of a BACnetClientAV, storing the given value unchanged.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAV_writeStatus extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACnetClientAV)obj).writeStatus; }
  public final void setInt(Object obj, int x) { ((BACnetClientAV)obj).writeStatus = x; }
}
