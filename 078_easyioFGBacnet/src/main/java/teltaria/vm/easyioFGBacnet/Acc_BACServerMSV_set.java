/*
 * Passes an int argument straight to set on a BACServerMSV, returning nothing.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerMSV_set extends SlotAccessor {
  public final void invokeInt(Object obj, int arg) { ((BACServerMSV)obj).set(arg); }
}
