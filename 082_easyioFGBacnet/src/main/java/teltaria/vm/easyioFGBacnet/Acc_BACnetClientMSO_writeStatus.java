/*
 * Gets and sets the int writeStatus of a BACnetClientMSO; a wrong argument type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSO_writeStatus extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACnetClientMSO)obj).writeStatus; }
  public final void setInt(Object obj, int x) { ((BACnetClientMSO)obj).writeStatus = x; }
}
