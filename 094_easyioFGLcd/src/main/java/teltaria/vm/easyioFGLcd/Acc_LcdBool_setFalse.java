/*
 * Casts comp to LcdBool and calls its no-argument setFalse.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBool_setFalse extends SlotAccessor
{
  public final void invokeVoid(Object comp)
  {
    ((LcdBool)comp).setFalse();
  }
}
