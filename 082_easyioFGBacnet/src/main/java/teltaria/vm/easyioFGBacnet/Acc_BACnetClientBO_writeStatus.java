/*
 * Gets and sets the int writeStatus of a BACnetClientBO, storing the given value unchanged.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientBO_writeStatus extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACnetClientBO)obj).writeStatus; }
  public final void setInt(Object obj, int x) { ((BACnetClientBO)obj).writeStatus = x; }
}
