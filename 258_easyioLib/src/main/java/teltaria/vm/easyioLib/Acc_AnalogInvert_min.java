/*
 * Gets and sets the float min field directly on the AnalogInvert passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogInvert_min extends SlotAccessor
{
  public final float getFloat(Object self) { return ((AnalogInvert)self).min; }
  public final void  setFloat(Object self, float val) { ((AnalogInvert)self).min = val; }
}
