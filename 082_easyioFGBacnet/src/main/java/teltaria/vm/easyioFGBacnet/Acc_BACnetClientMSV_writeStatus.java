/*
 * Gets and sets the int writeStatus of a BACnetClientMSV; a null argument throws
 * NullPointerException.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSV_writeStatus extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACnetClientMSV)obj).writeStatus; }
  public final void setInt(Object obj, int x) { ((BACnetClientMSV)obj).writeStatus = x; }
}
