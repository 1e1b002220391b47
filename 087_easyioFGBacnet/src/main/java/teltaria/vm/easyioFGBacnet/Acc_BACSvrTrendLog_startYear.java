/*
 * Gets and sets the startYear int field of a BACSvrTrendLog by direct field access.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_startYear extends SlotAccessor
{
  public final int getInt(Object self)
    { return ((BACSvrTrendLog)self).startYear; }
  public final void setInt(Object self, int x)
    { ((BACSvrTrendLog)self).startYear = x; }
}
