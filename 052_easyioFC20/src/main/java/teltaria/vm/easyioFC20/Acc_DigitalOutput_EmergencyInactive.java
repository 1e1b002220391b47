/*
 * Casts the target to DigitalOutput and calls EmergencyInactive; any other type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_EmergencyInactive extends SlotAccessor 
{
  public final void invokeVoid(Object obj) { ((DigitalOutput)obj).EmergencyInactive(); }
}
