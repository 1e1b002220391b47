/*
 * Gets and sets the startMin int field of a BACSvrTrendLog by direct field access.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_startMin extends SlotAccessor
{
  public final int getInt(Object self)
    { return ((BACSvrTrendLog)self).startMin; }
  public final void setInt(Object self, int x)
    { ((BACSvrTrendLog)self).startMin = x; }
}
