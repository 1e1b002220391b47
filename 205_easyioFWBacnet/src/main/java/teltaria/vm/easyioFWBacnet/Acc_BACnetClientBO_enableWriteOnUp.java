/*
 * Exposes the enableWriteOnUp byte of a BACnetClientBO as a bool slot; the setter stores any byte
 * value as given.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientBO_enableWriteOnUp extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientBO) obj).enableWriteOnUp; }
  public final void setBool(Object obj, byte value) { ((BACnetClientBO) obj).enableWriteOnUp = value; }    
}
