/*
 * Calls setTrue on the target cast to DiscreteInput, which writes 1 to its in slot.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_DiscreteInput_setTrue
  extends SlotAccessor
{
  public final void invokeVoid(Object target)
  {
    ((DiscreteInput)target).setTrue();
  }
}
