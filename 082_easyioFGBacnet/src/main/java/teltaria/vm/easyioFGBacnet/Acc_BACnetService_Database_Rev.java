/*
 * Gets and sets the int Database_Rev of a BACnetService after casting the Object argument.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetService_Database_Rev extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACnetService)obj).Database_Rev; }
  public final void setInt(Object obj, int x) { ((BACnetService)obj).Database_Rev = x; }
}
