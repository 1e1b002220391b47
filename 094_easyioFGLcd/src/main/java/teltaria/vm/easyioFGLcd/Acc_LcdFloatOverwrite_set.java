/*
 * Casts comp to LcdFloatOverwrite and passes the int to set.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOverwrite_set extends SlotAccessor
{
  public final void invokeInt(Object comp, int value)
  {
    ((LcdFloatOverwrite)comp).set(value);
  }
}
