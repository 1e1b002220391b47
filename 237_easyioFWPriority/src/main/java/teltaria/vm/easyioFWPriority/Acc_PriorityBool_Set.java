/*
 * Passes its byte argument unchanged to Set on a PriorityBool received as Object.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityBool_Set
    extends SlotAccessor
{
  public final void invokeBool(Object o, byte arg)
  {
    ((PriorityBool)o).Set(arg);
  }
}
