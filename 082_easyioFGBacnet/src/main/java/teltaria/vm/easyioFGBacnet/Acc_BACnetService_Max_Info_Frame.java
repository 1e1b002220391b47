/*
 * Gets and sets the int Max_Info_Frame of a BACnetService; a wrong argument type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetService_Max_Info_Frame extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACnetService)obj).Max_Info_Frame; }
  public final void setInt(Object obj, int x) { ((BACnetService)obj).Max_Info_Frame = x; }
}
