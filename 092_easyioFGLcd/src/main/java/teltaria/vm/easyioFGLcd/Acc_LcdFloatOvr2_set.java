/*
 * Forwards an int argument to the set method of the given LcdFloatOvr2.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOvr2_set
  extends SlotAccessor
{
  public final void invokeInt(Object obj, int value) { ((LcdFloatOvr2)obj).set(value); }

}
