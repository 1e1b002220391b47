/*
 * Gets and sets BACServerBV's outOfService flag, passed as a byte, by direct field access on the
 * cast object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_outOfService extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).outOfService;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).outOfService = v; }
}
