/*
 * Calls trigger on an LcdBoolOneShot through invokeVoid, and passes nothing back to the caller.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBoolOneShot_trigger  extends SlotAccessor
{
  public final void invokeVoid(Object o)
    { ((LcdBoolOneShot)o).trigger(); }
}
