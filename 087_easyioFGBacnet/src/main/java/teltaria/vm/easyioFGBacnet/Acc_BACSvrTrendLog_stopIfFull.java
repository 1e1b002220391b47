/*
 * Gets and sets the stopIfFull flag of a BACSvrTrendLog, a boolean stored as a byte.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_stopIfFull extends SlotAccessor
{
  public final byte getBool(Object self)
    { return ((BACSvrTrendLog)self).stopIfFull; }
  public final void setBool(Object self, byte x)
    { ((BACSvrTrendLog)self).stopIfFull = x; }
}
