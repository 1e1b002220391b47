/*
 * Gets and sets the float high field directly on the HighLowSelect passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_HighLowSelect_high extends SlotAccessor
{
  public final float getFloat(Object self) { return ((HighLowSelect)self).high; }
  public final void  setFloat(Object self, float val) { ((HighLowSelect)self).high = val; }
}
