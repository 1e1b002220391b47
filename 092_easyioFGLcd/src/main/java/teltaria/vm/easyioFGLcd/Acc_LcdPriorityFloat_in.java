/*
 * Gets and sets the float field in of an LcdPriorityFloat passed as a plain Object.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdPriorityFloat_in
  extends SlotAccessor
{
  public final float getFloat(Object obj)  { return ((LcdPriorityFloat)obj).in; }
  public final void setFloat(Object obj, float val) { ((LcdPriorityFloat)obj).in = val; }
}
