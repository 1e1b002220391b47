/*
 * Forwards invokeVoid to reset on the target, which is cast to MinMax.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMax_reset extends SlotAccessor
{
  public final void invokeVoid(Object o) { ((MinMax)o).reset(); }
}
