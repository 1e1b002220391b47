/*
 * Reads and writes the float out field of an LcdFloatOneShot directly, with no rounding or range
 * check applied.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOneShot_out  extends SlotAccessor
{
  public final void     setFloat(Object o, float v) { ((LcdFloatOneShot)o).out = v; }
  public final float  getFloat(Object o) { return ((LcdFloatOneShot)o).out; }
}
