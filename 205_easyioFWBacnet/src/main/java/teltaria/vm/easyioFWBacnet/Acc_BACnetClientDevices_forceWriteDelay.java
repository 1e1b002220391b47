/*
 * Reads and writes the int forceWriteDelay of a BACnetClientDevices object; the setter stores any
 * int, including negatives, unchecked.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientDevices_forceWriteDelay extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACnetClientDevices) obj).forceWriteDelay; }
  public final void setInt(Object obj, int value) { ((BACnetClientDevices) obj).forceWriteDelay = value; }
}
