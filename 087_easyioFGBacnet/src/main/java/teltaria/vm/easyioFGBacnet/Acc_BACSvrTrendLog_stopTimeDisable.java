/*
 * Gets and sets the stopTimeDisable flag of a BACSvrTrendLog, a boolean stored as a byte value.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_stopTimeDisable extends SlotAccessor
{
  public final byte getBool(Object self)
    { return ((BACSvrTrendLog)self).stopTimeDisable; }
  public final void setBool(Object self, byte x)
    { ((BACSvrTrendLog)self).stopTimeDisable = x; }
}
