/*
 * Forwards the float argument to Override on the target, which must be an AnalogOutput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_Override extends SlotAccessor 
{
  public final void invokeFloat(Object obj, float val) { ((AnalogOutput)obj).Override(val); }
}
