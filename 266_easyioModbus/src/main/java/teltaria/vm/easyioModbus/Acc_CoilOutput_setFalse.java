/*
 * Calls setFalse on the target cast to CoilOutput, which writes 0 to its in slot.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_CoilOutput_setFalse
  extends SlotAccessor
{
  public final void invokeVoid(Object target)
  {
    ((CoilOutput)target).setFalse();
  }
}
