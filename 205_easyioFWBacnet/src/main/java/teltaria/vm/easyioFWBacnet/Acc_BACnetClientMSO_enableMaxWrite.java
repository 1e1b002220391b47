/*
 * Reads and writes the enableMaxWrite byte of a BACnetClientMSO passed as Object; any other type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSO_enableMaxWrite extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientMSO) obj).enableMaxWrite; }
  public final void setBool(Object obj, byte value) { ((BACnetClientMSO) obj).enableMaxWrite = value; }    
}
