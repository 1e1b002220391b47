/*
 * Gets and sets the startDay int field of a BACSvrTrendLog by direct field access.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_startDay extends SlotAccessor
{
  public final int getInt(Object self)
    { return ((BACSvrTrendLog)self).startDay; }
  public final void setInt(Object self, int x)
    { ((BACSvrTrendLog)self).startDay = x; }
}
