/*
 * Gets and sets the float low field directly on the HighLowSelect passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_HighLowSelect_low extends SlotAccessor
{
  public final float getFloat(Object self) { return ((HighLowSelect)self).low; }
  public final void  setFloat(Object self, float val) { ((HighLowSelect)self).low = val; }
}
