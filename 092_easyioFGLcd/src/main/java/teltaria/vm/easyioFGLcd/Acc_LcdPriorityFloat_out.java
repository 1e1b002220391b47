/*
 * Gets and sets the float field out of an LcdPriorityFloat passed as a plain Object.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdPriorityFloat_out
  extends SlotAccessor
{
  public final float getFloat(Object obj)  { return ((LcdPriorityFloat)obj).out; }
  public final void setFloat(Object obj, float val) { ((LcdPriorityFloat)obj).out = val; }
}
