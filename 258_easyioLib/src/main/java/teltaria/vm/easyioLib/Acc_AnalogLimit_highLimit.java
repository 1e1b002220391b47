/*
 * Gets and sets the float highLimit field directly on the AnalogLimit passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogLimit_highLimit extends SlotAccessor
{
  public final float getFloat(Object self) { return ((AnalogLimit)self).highLimit; }
  public final void  setFloat(Object self, float val) { ((AnalogLimit)self).highLimit = val; }
}
