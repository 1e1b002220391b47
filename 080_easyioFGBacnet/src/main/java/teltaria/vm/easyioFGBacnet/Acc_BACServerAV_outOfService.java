/*
 * Gets and sets BACServerAV's outOfService flag, which this bool accessor passes as a byte rather
 * than a boolean.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_outOfService extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerAV)obj).outOfService;  }
  public final void setBool(Object obj, byte v) { ((BACServerAV)obj).outOfService = v; }
}
