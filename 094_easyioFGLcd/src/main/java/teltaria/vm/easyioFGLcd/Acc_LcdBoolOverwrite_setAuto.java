/*
 * Casts comp to LcdBoolOverwrite and calls its no-argument setAuto.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBoolOverwrite_setAuto extends SlotAccessor
{
  public final void invokeVoid(Object comp)
  {
    ((LcdBoolOverwrite)comp).setAuto();
  }
}
