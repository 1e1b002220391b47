/*
 * Gets and sets the startHour int field of a BACSvrTrendLog by direct field access.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_startHour extends SlotAccessor
{
  public final int getInt(Object self)
    { return ((BACSvrTrendLog)self).startHour; }
  public final void setInt(Object self, int x)
    { ((BACSvrTrendLog)self).startHour = x; }
}
