/*
 * Forwards invokeVoid to reset on the target, which is cast to TimeAvg.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeAvg_reset extends SlotAccessor
{
  public final void invokeVoid(Object o) { ((TimeAvg)o).reset(); }
}
