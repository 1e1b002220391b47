package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the int in field of an LcdInt directly, with no clamping against min or max.
 */
public final class Acc_LcdInt_in  extends SlotAccessor
{
  public final void     setInt(Object o, int v) { ((LcdInt)o).in = v; }
  public final int  getInt(Object o) { return ((LcdInt)o).in; }
}
