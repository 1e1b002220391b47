/*
 * Reads and writes the float in field of an LcdFloatOneShot directly, with no rounding or range
 * check.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOneShot_in  extends SlotAccessor
{
  public final void     setFloat(Object o, float v) { ((LcdFloatOneShot)o).in = v; }
  public final float  getFloat(Object o) { return ((LcdFloatOneShot)o).in; }
}
