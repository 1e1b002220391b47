/*
 * Gets and sets the currentBufCount int field of a BACSvrTrendLog by direct field access.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_currentBufCount extends SlotAccessor
{
  public final int getInt(Object self)
    { return ((BACSvrTrendLog)self).currentBufCount; }
  public final void setInt(Object self, int x)
    { ((BACSvrTrendLog)self).currentBufCount = x; }
}
