/*
 * Gets and sets enableWriteOnStart on a BACnetClientAV through an Object cast, storing the given
 * byte unchanged without checks.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAV_enableWriteOnStart extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientAV) obj).enableWriteOnStart; }
  public final void setBool(Object obj, byte value) { ((BACnetClientAV) obj).enableWriteOnStart = value; }    
}
