/*
 * Forwards an int argument to HoldingRegWord.set on the target cast to HoldingRegWord, without
 * narrowing it first.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegWord_set
  extends SlotAccessor
{
  public final void invokeInt(Object target, int value)
  {
    ((HoldingRegWord)target).set(value);
  }
}
