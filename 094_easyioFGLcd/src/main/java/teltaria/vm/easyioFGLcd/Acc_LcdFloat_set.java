/*
 * Casts comp to LcdFloat and passes the float value to set.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloat_set extends SlotAccessor
{
  public final void invokeFloat(Object comp, float value)
  {
    ((LcdFloat)comp).set(value);
  }
}
