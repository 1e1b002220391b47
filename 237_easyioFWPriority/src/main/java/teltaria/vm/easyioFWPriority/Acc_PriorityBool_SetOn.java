/*
 * Calls SetOn on an object after casting it to PriorityBool.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityBool_SetOn extends SlotAccessor
{
  public final void invokeVoid(Object obj)         { ((PriorityBool) obj).SetOn(); }
}
