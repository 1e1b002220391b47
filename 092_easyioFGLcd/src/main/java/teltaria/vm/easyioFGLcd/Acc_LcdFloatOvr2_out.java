/*
 * Gets and sets the float field out of an LcdFloatOvr2 passed as a plain Object.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOvr2_out
  extends SlotAccessor
{
  public final float getFloat(Object obj)  { return ((LcdFloatOvr2)obj).out; }
  public final void setFloat(Object obj, float val) { ((LcdFloatOvr2)obj).out = val; }
}
