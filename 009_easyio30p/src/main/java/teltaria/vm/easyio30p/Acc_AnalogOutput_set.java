/*
 * Forwards a float argument to AnalogOutput.set on the cast Object.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_set extends SlotAccessor
{
  public final void invokeFloat(Object obj, float x) { ((AnalogOutput)obj).set(x); }
}
