/*
 * Gets and sets the startMonth int field of a BACSvrTrendLog by direct field access.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_startMonth extends SlotAccessor
{
  public final int getInt(Object self)
    { return ((BACSvrTrendLog)self).startMonth; }
  public final void setInt(Object self, int x)
    { ((BACSvrTrendLog)self).startMonth = x; }
}
