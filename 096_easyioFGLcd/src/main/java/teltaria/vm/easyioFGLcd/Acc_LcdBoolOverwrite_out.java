package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the out flag of an LcdBoolOverwrite, and the boolean is passed as a byte in
 * both directions.
 */
public final class Acc_LcdBoolOverwrite_out  extends SlotAccessor
{
  public final void     setBool(Object o, byte v) { ((LcdBoolOverwrite)o).out = v; }
  public final byte  getBool(Object o) { return ((LcdBoolOverwrite)o).out; }
}
