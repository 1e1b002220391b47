/*
 * Returns the stateText buffer object of a BACServerMSV; only a getter is provided.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerMSV_stateText extends SlotAccessor {
  public final Object getBuf(Object obj) { return ((BACServerMSV)obj).stateText; }
}
