/*
 * Gets and sets the float in2 input of a PriorityFloat, casting the untyped object argument first.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityFloat_in2 extends SlotAccessor
{
  public final float getFloat(Object obj)        { return ((PriorityFloat) obj).in2; }
  public final void setFloat(Object obj, float v){        ((PriorityFloat) obj).in2 = v; }
}
