/*
 * Casts comp to LcdBoolOverwrite and calls its no-argument setOverwriteOn.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBoolOverwrite_setOverwriteOn extends SlotAccessor
{
  public final void invokeVoid(Object comp)
  {
    ((LcdBoolOverwrite)comp).setOverwriteOn();
  }
}
