/*
 * Calls OverrideAuto, which takes no argument, on an object cast to PriorityFloat.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityFloat_OverrideAuto extends SlotAccessor
{
  public final void invokeVoid(Object obj)         { ((PriorityFloat) obj).OverrideAuto(); }
}
