/*
 * Gets and sets the stopDay int field of a BACSvrTrendLog cast from self.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_stopDay extends SlotAccessor
{
  public final int getInt(Object self)
    { return ((BACSvrTrendLog)self).stopDay; }
  public final void setInt(Object self, int x)
    { ((BACSvrTrendLog)self).stopDay = x; }
}
