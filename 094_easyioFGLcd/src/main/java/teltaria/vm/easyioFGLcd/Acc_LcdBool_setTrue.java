/*
 * Casts comp to LcdBool and calls its no-argument setTrue.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBool_setTrue extends SlotAccessor
{
  public final void invokeVoid(Object comp)
  {
    ((LcdBool)comp).setTrue();
  }
}
