/*
 * Calls manualOperatorAuto on a BACServerMSV with no argument and no result.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerMSV_manualOperatorAuto extends SlotAccessor {
  public final void invokeVoid(Object obj) { ((BACServerMSV)obj).manualOperatorAuto(); }
}
