/*
 * Gets and sets the in4 input of a PriorityBool, a byte-valued flag, after casting the untyped
 * argument.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityBool_in4 extends SlotAccessor
{
  public final byte getBool(Object obj)        { return ((PriorityBool) obj).in4; }
  public final void setBool(Object obj, byte v){        ((PriorityBool) obj).in4 = v; }
}
