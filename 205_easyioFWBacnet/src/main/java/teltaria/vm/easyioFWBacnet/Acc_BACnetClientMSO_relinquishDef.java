/*
 * For BACnetClientMSO, relinquishDef is an int, so it goes through the int accessors rather than
 * float or bool.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSO_relinquishDef extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACnetClientMSO) obj).relinquishDef; }
  public final void setInt(Object obj, int value) { ((BACnetClientMSO) obj).relinquishDef = value; }  
}
