/*
 * Reads and writes the enableMaxWrite byte of a BACnetClientAO passed as Object; any other type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAO_enableMaxWrite extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientAO) obj).enableMaxWrite; }
  public final void setBool(Object obj, byte value) { ((BACnetClientAO) obj).enableMaxWrite = value; }    
}
