/*
 * Calls setOverwrite on the given LcdFloatOvr2 object, passing no arguments.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOvr2_setOverwrite
  extends SlotAccessor
{
  public final void invokeVoid(Object obj) { ((LcdFloatOvr2)obj).setOverwrite(); }
}
