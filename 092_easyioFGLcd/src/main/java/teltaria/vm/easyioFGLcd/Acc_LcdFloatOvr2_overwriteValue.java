/*
 * Gets and sets the float field overwriteValue of an LcdFloatOvr2 passed as a plain Object,
 * unconverted.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOvr2_overwriteValue
  extends SlotAccessor
{
  public final float getFloat(Object obj)  { return ((LcdFloatOvr2)obj).overwriteValue; }
  public final void setFloat(Object obj, float val) { ((LcdFloatOvr2)obj).overwriteValue = val; }
}
