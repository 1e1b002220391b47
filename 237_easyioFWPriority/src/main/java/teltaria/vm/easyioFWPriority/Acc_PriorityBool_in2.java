/*
 * Gets and sets the in2 input of a PriorityBool, a byte-valued flag, after casting the untyped
 * argument.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityBool_in2 extends SlotAccessor
{
  public final byte getBool(Object obj)        { return ((PriorityBool) obj).in2; }
  public final void setBool(Object obj, byte v){        ((PriorityBool) obj).in2 = v; }
}
