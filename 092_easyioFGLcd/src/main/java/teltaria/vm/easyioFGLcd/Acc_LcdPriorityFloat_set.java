/*
 * Forwards a float argument to the set method of the given LcdPriorityFloat.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdPriorityFloat_set
  extends SlotAccessor
{
  public final void invokeFloat(Object obj, float value) { ((LcdPriorityFloat)obj).set(value); }

}
