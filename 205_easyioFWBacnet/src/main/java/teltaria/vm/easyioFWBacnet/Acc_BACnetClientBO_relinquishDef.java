/*
 * Unlike the float analog versions, relinquishDef here is a byte, so BACnetClientBO exposes it
 * through the bool accessors.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientBO_relinquishDef extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetClientBO) obj).relinquishDef; }
  public final void setBool(Object obj, byte value) { ((BACnetClientBO) obj).relinquishDef = value; }  
}
