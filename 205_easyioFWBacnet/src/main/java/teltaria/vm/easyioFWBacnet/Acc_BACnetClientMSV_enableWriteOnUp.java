/*
 * Exposes the enableWriteOnUp byte of a BACnetClientMSV as a bool slot; the setter stores any byte
 * value as given.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSV_enableWriteOnUp extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientMSV) obj).enableWriteOnUp; }
  public final void setBool(Object obj, byte value) { ((BACnetClientMSV) obj).enableWriteOnUp = value; }    
}
