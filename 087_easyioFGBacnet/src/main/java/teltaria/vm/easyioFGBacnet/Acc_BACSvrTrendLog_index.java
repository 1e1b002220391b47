/*
 * Gets and sets the index int field of a BACSvrTrendLog cast from self.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_index extends SlotAccessor
{
  public final int getInt(Object self)
    { return ((BACSvrTrendLog)self).index; }
  public final void setInt(Object self, int x)
    { ((BACSvrTrendLog)self).index = x; }
}
