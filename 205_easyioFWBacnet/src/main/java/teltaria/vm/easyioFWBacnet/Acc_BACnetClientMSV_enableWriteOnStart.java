/*
 * Gets and sets enableWriteOnStart on a BACnetClientMSV through an Object cast, storing the given
 * byte unchanged without checks.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSV_enableWriteOnStart extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientMSV) obj).enableWriteOnStart; }
  public final void setBool(Object obj, byte value) { ((BACnetClientMSV) obj).enableWriteOnStart = value; }    
}
