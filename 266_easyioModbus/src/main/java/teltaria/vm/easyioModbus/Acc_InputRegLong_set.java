/*
 * Forwards an int argument to InputRegLong.set on the target cast to InputRegLong.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_InputRegLong_set
  extends SlotAccessor
{
  public final void invokeInt(Object target, int value)
  {
    ((InputRegLong)target).set(value);
  }
}
