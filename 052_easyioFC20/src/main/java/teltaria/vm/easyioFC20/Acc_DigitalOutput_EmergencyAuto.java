/*
 * Casts the target object to DigitalOutput and calls its EmergencyAuto method, returning nothing.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_EmergencyAuto extends SlotAccessor 
{
  public final void invokeVoid(Object obj) { ((DigitalOutput)obj).EmergencyAuto(); }
}
