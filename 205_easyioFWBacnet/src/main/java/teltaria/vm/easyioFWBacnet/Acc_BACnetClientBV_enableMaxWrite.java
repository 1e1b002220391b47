/*
 * Reads and writes the enableMaxWrite byte of a BACnetClientBV passed as Object; any other type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientBV_enableMaxWrite extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientBV) obj).enableMaxWrite; }
  public final void setBool(Object obj, byte value) { ((BACnetClientBV) obj).enableMaxWrite = value; }    
}
