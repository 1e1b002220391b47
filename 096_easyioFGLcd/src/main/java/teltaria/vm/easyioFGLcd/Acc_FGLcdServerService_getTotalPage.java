/*
 * Calls getTotalPage on an FGLcdServerService through invokeVoid, so nothing is passed back to the
 * caller.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_FGLcdServerService_getTotalPage  extends SlotAccessor
{
  public final void invokeVoid(Object o)
    { ((FGLcdServerService)o).getTotalPage(); }
}
