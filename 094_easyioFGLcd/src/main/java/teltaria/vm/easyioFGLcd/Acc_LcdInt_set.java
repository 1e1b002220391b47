/*
 * Casts comp to LcdInt and passes the int value to set.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdInt_set extends SlotAccessor
{
  public final void invokeInt(Object comp, int value)
  {
    ((LcdInt)comp).set(value);
  }
}
