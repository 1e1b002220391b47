/*
 * Gets and sets the stopMonth int field of a BACSvrTrendLog by direct field access.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_stopMonth extends SlotAccessor
{
  public final int getInt(Object self)
    { return ((BACSvrTrendLog)self).stopMonth; }
  public final void setInt(Object self, int x)
    { ((BACSvrTrendLog)self).stopMonth = x; }
}
