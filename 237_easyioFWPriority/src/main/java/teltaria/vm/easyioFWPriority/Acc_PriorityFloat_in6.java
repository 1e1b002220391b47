/*
 * Gets and sets the float in6 input of a PriorityFloat, casting the untyped object argument first.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityFloat_in6 extends SlotAccessor
{
  public final float getFloat(Object obj)        { return ((PriorityFloat) obj).in6; }
  public final void setFloat(Object obj, float v){        ((PriorityFloat) obj).in6 = v; }
}
