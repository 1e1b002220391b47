package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the int min of an LcdInt, and this accessor does not compare it with max.
 */
public final class Acc_LcdInt_min  extends SlotAccessor
{
  public final void     setInt(Object o, int v) { ((LcdInt)o).min = v; }
  public final int  getInt(Object o) { return ((LcdInt)o).min; }
}
