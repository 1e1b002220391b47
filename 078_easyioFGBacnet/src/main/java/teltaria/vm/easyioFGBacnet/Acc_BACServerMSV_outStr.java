/*
 * Returns the outStr buffer object itself; no setter exists, so callers read it.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerMSV_outStr extends SlotAccessor {
  public final Object getBuf(Object obj) { return ((BACServerMSV)obj).outStr; }
}
