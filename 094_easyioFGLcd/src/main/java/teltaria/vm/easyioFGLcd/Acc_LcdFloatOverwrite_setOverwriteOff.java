/*
 * Casts comp to LcdFloatOverwrite and calls its no-argument setOverwriteOff.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOverwrite_setOverwriteOff extends SlotAccessor
{
  public final void invokeVoid(Object comp)
  {
    ((LcdFloatOverwrite)comp).setOverwriteOff();
  }
}
