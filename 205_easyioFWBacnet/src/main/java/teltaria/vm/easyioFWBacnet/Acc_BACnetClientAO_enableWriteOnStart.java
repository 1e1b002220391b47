/*
 * Gets and sets enableWriteOnStart on a BACnetClientAO through an Object cast, storing the given
 * byte unchanged without checks.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAO_enableWriteOnStart extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientAO) obj).enableWriteOnStart; }
  public final void setBool(Object obj, byte value) { ((BACnetClientAO) obj).enableWriteOnStart = value; }    
}
