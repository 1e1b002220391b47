/*
 * Gets and sets the in1 input of a PriorityBool, a byte-valued flag, after casting the untyped
 * argument.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityBool_in1 extends SlotAccessor
{
  public final byte getBool(Object obj)        { return ((PriorityBool) obj).in1; }
  public final void setBool(Object obj, byte v){        ((PriorityBool) obj).in1 = v; }
}
