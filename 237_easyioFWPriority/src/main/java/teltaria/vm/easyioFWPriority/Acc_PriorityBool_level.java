/*
 * Exposes the level field of a PriorityBool as a plain Object buffer; it is read-only here, with
 * no setter.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityBool_level extends SlotAccessor
{
  public final Object getBuf(Object obj)                { return ((PriorityBool) obj).level; }
}
