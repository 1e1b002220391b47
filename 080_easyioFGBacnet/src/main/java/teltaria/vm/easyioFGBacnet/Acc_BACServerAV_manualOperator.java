/*
 * Calls BACServerAV.manualOperator with the float argument after casting; any effect comes from
 * that method.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_manualOperator extends SlotAccessor {
  public final void invokeFloat(Object obj, float v) { ((BACServerAV)obj).manualOperator(v); }
}
