package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the int max of an LcdInt, and this accessor does not compare it with min.
 */
public final class Acc_LcdInt_max  extends SlotAccessor
{
  public final void     setInt(Object o, int v) { ((LcdInt)o).max = v; }
  public final int  getInt(Object o) { return ((LcdInt)o).max; }
}
