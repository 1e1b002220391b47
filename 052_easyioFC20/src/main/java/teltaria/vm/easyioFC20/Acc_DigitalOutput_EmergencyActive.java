/*
 * Casts the target to DigitalOutput and calls EmergencyActive; any other type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_EmergencyActive extends SlotAccessor 
{
  public final void invokeVoid(Object obj) { ((DigitalOutput)obj).EmergencyActive(); }
}
