/*
 * Gets and sets the float field max of an LcdPriorityFloat passed as a plain Object.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdPriorityFloat_max
  extends SlotAccessor
{
  public final float getFloat(Object obj)  { return ((LcdPriorityFloat)obj).max; }
  public final void setFloat(Object obj, float val) { ((LcdPriorityFloat)obj).max = val; }
}
