/*
 * Casts comp to LcdDT and returns its out field from getBuf.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdDT_out extends SlotAccessor
{
  public final Object getBuf(Object comp)
  {
    return ((LcdDT)comp).out;
  }
}
