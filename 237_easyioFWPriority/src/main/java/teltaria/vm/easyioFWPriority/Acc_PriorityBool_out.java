/*
 * Gets and sets the out result of a PriorityBool, a byte-valued flag, after casting the untyped
 * argument.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityBool_out extends SlotAccessor
{
  public final byte getBool(Object obj)        { return ((PriorityBool) obj).out; }
  public final void setBool(Object obj, byte v){        ((PriorityBool) obj).out = v; }
}
