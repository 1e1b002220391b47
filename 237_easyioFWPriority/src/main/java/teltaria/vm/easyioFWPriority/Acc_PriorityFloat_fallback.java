/*
 * Gets and sets the float fallback field of a PriorityFloat; an argument of any other type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityFloat_fallback extends SlotAccessor
{
  public final float getFloat(Object obj)        { return ((PriorityFloat) obj).fallback; }
  public final void setFloat(Object obj, float v){        ((PriorityFloat) obj).fallback = v; }
}
