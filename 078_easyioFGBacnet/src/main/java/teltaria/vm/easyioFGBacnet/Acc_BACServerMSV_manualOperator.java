/*
 * Forwards an int argument to manualOperator on a BACServerMSV; nothing is returned.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerMSV_manualOperator extends SlotAccessor {
  public final void invokeInt(Object obj, int arg) { ((BACServerMSV)obj).manualOperator(arg); }
}
