package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the float out field of an LcdFloatOverwrite directly, with no rounding or range
 * check applied.
 */
public final class Acc_LcdFloatOverwrite_out  extends SlotAccessor
{
  public final void     setFloat(Object o, float v) { ((LcdFloatOverwrite)o).out = v; }
  public final float  getFloat(Object o) { return ((LcdFloatOverwrite)o).out; }
}
