/*
 * Returns the unit field of an LcdPriorityFloat as an Object; only reading is defined.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdPriorityFloat_unit
  extends SlotAccessor
{
  public final Object getBuf(Object obj)  { return ((LcdPriorityFloat)obj).unit; }
}
