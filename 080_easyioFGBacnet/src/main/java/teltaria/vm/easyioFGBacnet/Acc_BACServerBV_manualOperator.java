/*
 * Calls BACServerBV.manualOperator with the byte-valued bool argument after casting the object to
 * that type.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_manualOperator extends SlotAccessor {
  public final void invokeBool(Object obj, byte v) { ((BACServerBV)obj).manualOperator(v); }
}
