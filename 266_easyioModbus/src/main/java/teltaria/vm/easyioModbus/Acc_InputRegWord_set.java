/*
 * Forwards an int argument to InputRegWord.set on the target cast to InputRegWord, without
 * narrowing it first.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_InputRegWord_set
  extends SlotAccessor
{
  public final void invokeInt(Object target, int value)
  {
    ((InputRegWord)target).set(value);
  }
}
