/*
 * Passes the float argument unchanged to EmergencyOverride on the target, after casting it to
 * AnalogOutput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_EmergencyOverride extends SlotAccessor 
{
  public final void invokeFloat(Object obj, float val) { ((AnalogOutput)obj).EmergencyOverride(val); }
}
