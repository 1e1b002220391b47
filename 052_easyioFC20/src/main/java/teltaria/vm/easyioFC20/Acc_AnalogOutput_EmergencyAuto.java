/*
 * Casts the target to AnalogOutput and calls EmergencyAuto; any other type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_EmergencyAuto extends SlotAccessor 
{
  public final void invokeVoid(Object obj) { ((AnalogOutput)obj).EmergencyAuto(); }
}
