package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the float out field of an LcdFloat directly, with no clamping against min or
 * max here.
 */
public final class Acc_LcdFloat_out  extends SlotAccessor
{
  public final void     setFloat(Object o, float v) { ((LcdFloat)o).out = v; }
  public final float  getFloat(Object o) { return ((LcdFloat)o).out; }
}
