/*
 * Reads and writes the enableMaxWrite byte of a BACnetClientAV passed as Object; any other type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAV_enableMaxWrite extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientAV) obj).enableMaxWrite; }
  public final void setBool(Object obj, byte value) { ((BACnetClientAV) obj).enableMaxWrite = value; }    
}
