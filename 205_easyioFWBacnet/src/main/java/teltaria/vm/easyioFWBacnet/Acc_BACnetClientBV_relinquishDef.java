/*
 * Unlike the float analog versions, relinquishDef here is a byte, so BACnetClientBV exposes it
 * through the bool accessors.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientBV_relinquishDef extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientBV) obj).relinquishDef; }
  public final void setBool(Object obj, byte value) { ((BACnetClientBV) obj).relinquishDef = value; }  
}
