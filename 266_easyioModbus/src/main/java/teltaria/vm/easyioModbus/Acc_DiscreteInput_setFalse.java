/*
 * Calls setFalse on the target cast to DiscreteInput, which writes 0 to its in slot.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_DiscreteInput_setFalse
  extends SlotAccessor
{
  public final void invokeVoid(Object target)
  {
    ((DiscreteInput)target).setFalse();
  }
}
