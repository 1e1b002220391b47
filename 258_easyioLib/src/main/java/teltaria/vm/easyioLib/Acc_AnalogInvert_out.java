/*
 * Gets and sets the float out field directly on the AnalogInvert passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogInvert_out extends SlotAccessor
{
  public final float getFloat(Object self) { return ((AnalogInvert)self).out; }
  public final void  setFloat(Object self, float val) { ((AnalogInvert)self).out = val; }
}
