/*
 * Gets and sets the ovr field of a PriorityFloat, which is a byte-valued flag unlike its float
 * inputs.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityFloat_ovr extends SlotAccessor
{
  public final byte getBool(Object obj)        { return ((PriorityFloat) obj).ovr; }
  public final void setBool(Object obj, byte v){        ((PriorityFloat) obj).ovr = v; }
}
