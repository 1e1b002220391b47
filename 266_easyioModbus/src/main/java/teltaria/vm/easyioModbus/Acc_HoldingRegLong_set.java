/*
 * Forwards an int argument to HoldingRegLong.set on the target cast to HoldingRegLong.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegLong_set
  extends SlotAccessor
{
  public final void invokeInt(Object target, int value)
  {
    ((HoldingRegLong)target).set(value);
  }
}
