/*
 * Gets and sets the in12 input of a PriorityBool, a byte-valued flag, after casting the untyped
 * argument.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityBool_in12 extends SlotAccessor
{
  public final byte getBool(Object obj)        { return ((PriorityBool) obj).in12; }
  public final void setBool(Object obj, byte v){        ((PriorityBool) obj).in12 = v; }
}
