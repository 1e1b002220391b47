/*
 * Gets and sets the int writeStatus of a BACnetClientAO, storing the given value unchanged.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAO_writeStatus extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACnetClientAO)obj).writeStatus; }
  public final void setInt(Object obj, int x) { ((BACnetClientAO)obj).writeStatus = x; }
}
