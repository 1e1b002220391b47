/*
 * Gets and sets the ovr flag of a PriorityBool, held as a byte, after casting the untyped
 * argument.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityBool_ovr extends SlotAccessor
{
  public final byte getBool(Object obj)        { return ((PriorityBool) obj).ovr; }
  public final void setBool(Object obj, byte v){        ((PriorityBool) obj).ovr = v; }
}
