/*
 * Gets and sets the enable flag of a BACSvrTrendLog, a boolean stored as a byte.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_enable extends SlotAccessor
{
  public final byte getBool(Object self)
    { return ((BACSvrTrendLog)self).enable; }
  public final void setBool(Object self, byte x)
    { ((BACSvrTrendLog)self).enable = x; }
}
