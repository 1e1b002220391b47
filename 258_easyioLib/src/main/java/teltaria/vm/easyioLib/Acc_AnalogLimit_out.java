/*
 * Gets and sets the float out field of the AnalogLimit passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogLimit_out extends SlotAccessor
{
  public final float getFloat(Object self) { return ((AnalogLimit)self).out; }
  public final void  setFloat(Object self, float val) { ((AnalogLimit)self).out = val; }
}
