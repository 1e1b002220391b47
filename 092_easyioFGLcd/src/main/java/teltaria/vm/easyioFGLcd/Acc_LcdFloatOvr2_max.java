/*
 * Gets and sets the float field max of an LcdFloatOvr2 passed as a plain Object.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOvr2_max
  extends SlotAccessor
{
  public final float getFloat(Object obj)  { return ((LcdFloatOvr2)obj).max; }
  public final void setFloat(Object obj, float val) { ((LcdFloatOvr2)obj).max = val; }
}
