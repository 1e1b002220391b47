/*
 * Gets and sets the stopDow int field of a BACSvrTrendLog cast from self.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_stopDow extends SlotAccessor
{
  public final int getInt(Object self)
    { return ((BACSvrTrendLog)self).stopDow; }
  public final void setInt(Object self, int x)
    { ((BACSvrTrendLog)self).stopDow = x; }
}
