/*
 * Routes a void slot invocation to clearRecords on the BACSvrTrendLog passed as self.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_clearRecords extends SlotAccessor
{
  public final void invokeVoid(Object self)
  {
    ((BACSvrTrendLog)self).clearRecords();
  }
}
