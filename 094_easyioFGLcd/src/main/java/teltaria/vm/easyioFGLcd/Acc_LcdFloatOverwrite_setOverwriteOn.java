/*
 * Casts comp to LcdFloatOverwrite and calls its no-argument setOverwriteOn.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOverwrite_setOverwriteOn extends SlotAccessor
{
  public final void invokeVoid(Object comp)
  {
    ((LcdFloatOverwrite)comp).setOverwriteOn();
  }
}
