/*
 * Gets and sets enableWriteOnStart on a BACnetClientMSO through an Object cast, storing the given
 * byte unchanged without checks.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSO_enableWriteOnStart extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientMSO) obj).enableWriteOnStart; }
  public final void setBool(Object obj, byte value) { ((BACnetClientMSO) obj).enableWriteOnStart = value; }    
}
