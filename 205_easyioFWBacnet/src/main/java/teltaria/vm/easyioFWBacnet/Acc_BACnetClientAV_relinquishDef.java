/*
 * Reads and writes relinquishDef of a BACnetClientAV as a float slot; a non-BACnetClientAV
 * argument throws ClassCastException.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAV_relinquishDef extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((BACnetClientAV) obj).relinquishDef; }
  public final void setFloat(Object obj, float value) { ((BACnetClientAV) obj).relinquishDef = value; }  
}
