/*
 * Forwards a float argument to InputRegFloat.set on the target cast to InputRegFloat.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_InputRegFloat_set
  extends SlotAccessor
{
  public final void invokeFloat(Object target, float value)
  {
    ((InputRegFloat)target).set(value);
  }
}
