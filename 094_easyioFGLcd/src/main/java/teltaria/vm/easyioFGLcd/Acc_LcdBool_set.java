/*
 * Casts comp to LcdBool and passes the byte value to set.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBool_set extends SlotAccessor
{
  public final void invokeBool(Object comp, byte value)
  {
    ((LcdBool)comp).set(value);
  }
}
