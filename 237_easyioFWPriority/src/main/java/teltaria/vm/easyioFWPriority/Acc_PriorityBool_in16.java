/*
 * Gets and sets the in16 input of a PriorityBool, a byte-valued flag, after casting the untyped
 * argument.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityBool_in16 extends SlotAccessor
{
  public final byte getBool(Object obj)        { return ((PriorityBool) obj).in16; }
  public final void setBool(Object obj, byte v){        ((PriorityBool) obj).in16 = v; }
}
