/*
 * Gets and sets the float lowLimit field directly on the AnalogLimit passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogLimit_lowLimit extends SlotAccessor
{
  public final float getFloat(Object self) { return ((AnalogLimit)self).lowLimit; }
  public final void  setFloat(Object self, float val) { ((AnalogLimit)self).lowLimit = val; }
}
