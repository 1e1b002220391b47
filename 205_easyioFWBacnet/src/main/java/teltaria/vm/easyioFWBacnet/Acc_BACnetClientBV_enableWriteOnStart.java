/*
 * Gets and sets enableWriteOnStart on a BACnetClientBV through an Object cast, storing the given
 * byte unchanged without checks.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientBV_enableWriteOnStart extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientBV) obj).enableWriteOnStart; }
  public final void setBool(Object obj, byte value) { ((BACnetClientBV) obj).enableWriteOnStart = value; }    
}
