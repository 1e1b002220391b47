/*
 * Routes a buffer slot invocation to setObjName, casting the untyped argument to Buf before the
 * call.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;
import teltaria.vm.sys.Buf;

public final class Acc_BACSvrTrendLog_setObjName extends SlotAccessor
{
  public final void invokeBuf(Object self, Object arg)
  {
    ((BACSvrTrendLog)self).setObjName((Buf) arg);
  }
}
