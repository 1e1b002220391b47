/*
 * Exposes the enableWriteOnUp byte of a BACnetClientBV as a bool slot; the setter stores any byte
 * value as given.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientBV_enableWriteOnUp extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientBV) obj).enableWriteOnUp; }
  public final void setBool(Object obj, byte value) { ((BACnetClientBV) obj).enableWriteOnUp = value; }    
}
