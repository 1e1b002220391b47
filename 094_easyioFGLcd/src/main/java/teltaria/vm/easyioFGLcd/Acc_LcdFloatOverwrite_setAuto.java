/*
 * Casts comp to LcdFloatOverwrite and calls its no-argument setAuto.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOverwrite_setAuto extends SlotAccessor
{
  public final void invokeVoid(Object comp)
  {
    ((LcdFloatOverwrite)comp).setAuto();
  }
}
