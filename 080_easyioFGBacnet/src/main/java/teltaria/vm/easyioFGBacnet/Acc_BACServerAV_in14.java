/*
 * Gets and sets BACServerAV's float in14; reads return the field as stored, writes replace it.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_in14 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).in14; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).in14 = v; }
}
