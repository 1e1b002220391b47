package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the int out field of an LcdInt directly, with no clamping against min or max.
 */
public final class Acc_LcdInt_out  extends SlotAccessor
{
  public final void     setInt(Object o, int v) { ((LcdInt)o).out = v; }
  public final int  getInt(Object o) { return ((LcdInt)o).out; }
}
