/*
 * Forwards invokeVoid to reset on the target, which is cast to Count.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_Count_reset extends SlotAccessor
{
  public final void invokeVoid(Object o) { ((Count)o).reset(); }
}
