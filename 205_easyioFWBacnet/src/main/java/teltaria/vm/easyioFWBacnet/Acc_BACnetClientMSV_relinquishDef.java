/*
 * For BACnetClientMSV, relinquishDef is an int, so it goes through the int accessors rather than
 * float or bool.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSV_relinquishDef extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACnetClientMSV) obj).relinquishDef; }
  public final void setInt(Object obj, int value) { ((BACnetClientMSV) obj).relinquishDef = value; }  
}
