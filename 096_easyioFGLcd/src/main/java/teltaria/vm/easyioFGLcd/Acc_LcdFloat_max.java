package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the float max of an LcdFloat, and this accessor does not compare it with min.
 */
public final class Acc_LcdFloat_max  extends SlotAccessor
{
  public final void     setFloat(Object o, float v) { ((LcdFloat)o).max = v; }
  public final float  getFloat(Object o) { return ((LcdFloat)o).max; }
}
