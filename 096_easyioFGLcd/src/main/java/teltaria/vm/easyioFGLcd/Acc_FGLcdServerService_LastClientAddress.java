/*
 * Returns the LastClientAddress field of an FGLcdServerService through getBuf, with no setter
 * defined here.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_FGLcdServerService_LastClientAddress  extends SlotAccessor
{
  public final Object getBuf(Object o)
    { return ((FGLcdServerService)o).LastClientAddress; }
}
