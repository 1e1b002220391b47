/*
 * Gets and sets the float max field directly on the AnalogInvert passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogInvert_max extends SlotAccessor
{
  public final float getFloat(Object self) { return ((AnalogInvert)self).max; }
  public final void  setFloat(Object self, float val) { ((AnalogInvert)self).max = val; }
}
