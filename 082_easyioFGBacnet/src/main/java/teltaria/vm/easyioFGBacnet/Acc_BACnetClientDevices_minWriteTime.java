/*
 * Gets and sets the int minWriteTime of a BACnetClientDevices after casting the untyped argument
 * on each call.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientDevices_minWriteTime extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACnetClientDevices)obj).minWriteTime; }
  public final void setInt(Object obj, int x) { ((BACnetClientDevices)obj).minWriteTime = x; }
}
