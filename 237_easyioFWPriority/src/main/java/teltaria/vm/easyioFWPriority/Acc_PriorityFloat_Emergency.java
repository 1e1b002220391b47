/*
 * Forwards a float argument to PriorityFloat.Emergency after casting the untyped object to
 * PriorityFloat.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityFloat_Emergency extends SlotAccessor
{
  public final void invokeFloat(Object obj, float f) { ((PriorityFloat) obj).Emergency(f); }
}
