/*
 * Gets and sets the float field in of an LcdFloatOvr2, casting the untyped object first.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOvr2_in
  extends SlotAccessor
{
  public final float getFloat(Object obj)  { return ((LcdFloatOvr2)obj).in; }
  public final void setFloat(Object obj, float val) { ((LcdFloatOvr2)obj).in = val; }
}
