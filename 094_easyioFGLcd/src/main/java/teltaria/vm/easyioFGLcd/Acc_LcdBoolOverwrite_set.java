/*
 * Casts comp to LcdBoolOverwrite and passes the int to set.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBoolOverwrite_set extends SlotAccessor
{
  public final void invokeInt(Object comp, int value)
  {
    ((LcdBoolOverwrite)comp).set(value);
  }
}
