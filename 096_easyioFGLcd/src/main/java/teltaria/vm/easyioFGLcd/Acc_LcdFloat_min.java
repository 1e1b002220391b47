package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the float min of an LcdFloat, and this accessor does not compare it with max.
 */
public final class Acc_LcdFloat_min  extends SlotAccessor
{
  public final void     setFloat(Object o, float v) { ((LcdFloat)o).min = v; }
  public final float  getFloat(Object o) { return ((LcdFloat)o).min; }
}
