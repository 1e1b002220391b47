/*
 * Returns the faultCause buffer of a BACSvrTrendLog; no setter is given here.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_faultCause extends SlotAccessor
{
  public final Object getBuf(Object self)
    { return ((BACSvrTrendLog)self).faultCause; }
}
