/*
 * Gets and sets the status int field of a BACSvrTrendLog cast from self.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_status extends SlotAccessor
{
  public final int getInt(Object self)
    { return ((BACSvrTrendLog)self).status; }
  public final void setInt(Object self, int x)
    { ((BACSvrTrendLog)self).status = x; }
}
