/*
 * Forwards a byte-coded boolean argument to the set method of the given LcdPriorityBool.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdPriorityBool_set
  extends SlotAccessor
{
  public final void invokeBool(Object obj, byte value) { ((LcdPriorityBool)obj).set(value); }

}
