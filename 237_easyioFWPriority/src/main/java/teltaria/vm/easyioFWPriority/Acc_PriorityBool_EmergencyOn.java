/*
 * Calls EmergencyOn, with no arguments, on a PriorityBool received as Object.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityBool_EmergencyOn
    extends SlotAccessor
{
  public final void invokeVoid(Object o)
  {
    ((PriorityBool)o).EmergencyOn();
  }
}
