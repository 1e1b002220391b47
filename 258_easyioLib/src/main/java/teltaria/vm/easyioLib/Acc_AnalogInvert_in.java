/*
 * Gets and sets the float in field of the AnalogInvert passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogInvert_in extends SlotAccessor
{
  public final float getFloat(Object self) { return ((AnalogInvert)self).in; }
  public final void  setFloat(Object self, float val) { ((AnalogInvert)self).in = val; }
}
