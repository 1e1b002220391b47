/*
 * Gets and sets the logInterval int field of a BACSvrTrendLog by direct field access.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_logInterval extends SlotAccessor
{
  public final int getInt(Object self)
    { return ((BACSvrTrendLog)self).logInterval; }
  public final void setInt(Object self, int x)
    { ((BACSvrTrendLog)self).logInterval = x; }
}
