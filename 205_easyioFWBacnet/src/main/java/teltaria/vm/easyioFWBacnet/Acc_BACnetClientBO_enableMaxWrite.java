/*
 * Reads and writes the enableMaxWrite byte of a BACnetClientBO passed as Object; any other type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientBO_enableMaxWrite extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientBO) obj).enableMaxWrite; }
  public final void setBool(Object obj, byte value) { ((BACnetClientBO) obj).enableMaxWrite = value; }    
}
