/*
 * Exposes the enableWriteOnUp byte of a BACnetClientMSO as a bool slot; the setter stores any byte
 * value as given.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSO_enableWriteOnUp extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientMSO) obj).enableWriteOnUp; }
  public final void setBool(Object obj, byte value) { ((BACnetClientMSO) obj).enableWriteOnUp = value; }    
}
