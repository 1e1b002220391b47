/*
 * Gets and sets the int writeStatus of a BACnetClientBV, storing the given value unchanged.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientBV_writeStatus extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACnetClientBV)obj).writeStatus; }
  public final void setInt(Object obj, int x) { ((BACnetClientBV)obj).writeStatus = x; }
}
