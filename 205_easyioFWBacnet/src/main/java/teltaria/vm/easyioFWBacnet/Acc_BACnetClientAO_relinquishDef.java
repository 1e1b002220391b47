/*
 * Reads and writes relinquishDef of a BACnetClientAO as a float slot; a non-BACnetClientAO
 * argument throws ClassCastException.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAO_relinquishDef extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((BACnetClientAO) obj).relinquishDef; }
  public final void setFloat(Object obj, float value) { ((BACnetClientAO) obj).relinquishDef = value; }  
}
