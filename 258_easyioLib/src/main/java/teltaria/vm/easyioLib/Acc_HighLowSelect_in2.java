/*
 * Gets and sets the float in2 field directly on the HighLowSelect passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_HighLowSelect_in2 extends SlotAccessor
{
  public final float getFloat(Object self) { return ((HighLowSelect)self).in2; }
  public final void  setFloat(Object self, float val) { ((HighLowSelect)self).in2 = val; }
}
