/*
 * Gets and sets the totalRecCount int field of a BACSvrTrendLog by direct field access.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_totalRecCount extends SlotAccessor
{
  public final int getInt(Object self)
    { return ((BACSvrTrendLog)self).totalRecCount; }
  public final void setInt(Object self, int x)
    { ((BACSvrTrendLog)self).totalRecCount = x; }
}
