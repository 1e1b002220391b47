/*
 * Gets and sets the float in field of the AnalogLimit passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogLimit_in extends SlotAccessor
{
  public final float getFloat(Object self) { return ((AnalogLimit)self).in; }
  public final void  setFloat(Object self, float val) { ((AnalogLimit)self).in = val; }
}
