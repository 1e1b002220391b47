/*
 * Gets and sets enableWriteOnStart on a BACnetClientBO through an Object cast, storing the given
 * byte unchanged without checks.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientBO_enableWriteOnStart extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientBO) obj).enableWriteOnStart; }
  public final void setBool(Object obj, byte value) { ((BACnetClientBO) obj).enableWriteOnStart = value; }    
}
