/*
 * Calls setFalse on the given LcdPriorityBool object, passing no arguments.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdPriorityBool_setFalse
  extends SlotAccessor
{
  public final void invokeVoid(Object obj) { ((LcdPriorityBool)obj).setFalse(); }
}
