/*
 * Gets and sets the float out result of a PriorityFloat, casting the untyped object argument
 * first.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityFloat_out extends SlotAccessor
{
  public final float getFloat(Object obj)        { return ((PriorityFloat) obj).out; }
  public final void setFloat(Object obj, float v){        ((PriorityFloat) obj).out = v; }
}
