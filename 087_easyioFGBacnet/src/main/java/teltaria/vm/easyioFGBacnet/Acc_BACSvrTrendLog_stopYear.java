/*
 * Gets and sets the stopYear int field of a BACSvrTrendLog by direct field access.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_stopYear extends SlotAccessor
{
  public final int getInt(Object self)
    { return ((BACSvrTrendLog)self).stopYear; }
  public final void setInt(Object self, int x)
    { ((BACSvrTrendLog)self).stopYear = x; }
}
