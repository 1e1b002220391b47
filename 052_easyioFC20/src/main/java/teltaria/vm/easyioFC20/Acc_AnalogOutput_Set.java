/*
 * Forwards the float argument unchanged to Set on the target cast to AnalogOutput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_Set extends SlotAccessor 
{
  public final void invokeFloat(Object obj, float val) { ((AnalogOutput)obj).Set(val); }
}
