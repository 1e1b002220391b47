/*
 * Returns the title field of an FGLcdServerService as an Object through getBuf, with no setter
 * defined here.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_FGLcdServerService_title  extends SlotAccessor
{
  public final Object getBuf(Object o)
    { return ((FGLcdServerService)o).title; }
}
