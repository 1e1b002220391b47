/*
 * Gets and sets BACServerAV's float in6 directly; writes overwrite the previous value without any
 * checks.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_in6 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).in6; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).in6 = v; }
}
