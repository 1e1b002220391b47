/*
 * Gets and sets BACServerAV's float in3 directly, with no clamping or checks on the value.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_in3 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).in3; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).in3 = v; }
}
