/*
 * Forwards invokeVoid to resetTimer on the target, which is cast to Timer.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_Timer_resetTimer extends SlotAccessor
{
  public final void invokeVoid(Object o) { ((Timer)o).resetTimer(); }
}
