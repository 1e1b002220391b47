/*
 * Forwards a float argument to HoldingRegFloat.set on the cast target, which writes the value to
 * its in slot.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegFloat_set
  extends SlotAccessor
{
  public final void invokeFloat(Object target, float value)
  {
    ((HoldingRegFloat)target).set(value);
  }
}
