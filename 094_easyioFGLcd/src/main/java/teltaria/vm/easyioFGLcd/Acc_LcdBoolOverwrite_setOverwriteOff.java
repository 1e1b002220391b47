/*
 * Casts comp to LcdBoolOverwrite and calls its no-argument setOverwriteOff.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBoolOverwrite_setOverwriteOff extends SlotAccessor
{
  public final void invokeVoid(Object comp)
  {
    ((LcdBoolOverwrite)comp).setOverwriteOff();
  }
}
