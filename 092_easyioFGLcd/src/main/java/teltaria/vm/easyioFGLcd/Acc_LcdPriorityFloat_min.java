/*
 * Gets and sets the float field min of an LcdPriorityFloat passed as a plain Object.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdPriorityFloat_min
  extends SlotAccessor
{
  public final float getFloat(Object obj)  { return ((LcdPriorityFloat)obj).min; }
  public final void setFloat(Object obj, float val) { ((LcdPriorityFloat)obj).min = val; }
}
