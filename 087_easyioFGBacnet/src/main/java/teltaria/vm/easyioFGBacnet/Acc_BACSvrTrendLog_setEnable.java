/*
 * Routes a boolean slot invocation, passed as a byte, to setEnable on the BACSvrTrendLog.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_setEnable extends SlotAccessor
{
  public final void invokeBool(Object self, byte arg)
  {
    ((BACSvrTrendLog)self).setEnable(arg);
  }
}
