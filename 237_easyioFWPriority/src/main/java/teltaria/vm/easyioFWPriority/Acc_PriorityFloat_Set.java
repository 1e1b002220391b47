/*
 * Passes a float to PriorityFloat.Set on an object cast to PriorityFloat.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityFloat_Set extends SlotAccessor
{
  public final void invokeFloat(Object obj, float f) { ((PriorityFloat) obj).Set(f); }
}
