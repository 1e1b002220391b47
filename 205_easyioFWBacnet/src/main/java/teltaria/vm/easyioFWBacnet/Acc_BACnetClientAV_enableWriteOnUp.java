/*
 * Exposes the enableWriteOnUp byte of a BACnetClientAV as a bool slot; the setter stores any byte
 * value as given.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAV_enableWriteOnUp extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientAV) obj).enableWriteOnUp; }
  public final void setBool(Object obj, byte value) { ((BACnetClientAV) obj).enableWriteOnUp = value; }    
}
