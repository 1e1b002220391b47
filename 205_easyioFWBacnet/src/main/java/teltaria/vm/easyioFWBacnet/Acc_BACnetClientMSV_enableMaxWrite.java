/*
 * Reads and writes the enableMaxWrite byte of a BACnetClientMSV passed as Object; any other type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSV_enableMaxWrite extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientMSV) obj).enableMaxWrite; }
  public final void setBool(Object obj, byte value) { ((BACnetClientMSV) obj).enableMaxWrite = value; }    
}
