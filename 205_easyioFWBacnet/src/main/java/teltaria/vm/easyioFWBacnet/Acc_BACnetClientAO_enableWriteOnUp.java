/*
 * Exposes the enableWriteOnUp byte of a BACnetClientAO as a bool slot; the setter stores any byte
 * value as given.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAO_enableWriteOnUp extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientAO) obj).enableWriteOnUp; }
  public final void setBool(Object obj, byte value) { ((BACnetClientAO) obj).enableWriteOnUp = value; }    
}
