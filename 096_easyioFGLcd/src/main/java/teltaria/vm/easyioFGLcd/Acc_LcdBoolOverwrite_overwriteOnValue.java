package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the overwriteOnValue flag of an LcdBoolOverwrite, and the boolean is carried as
 * a byte in both directions unchanged.
 */
public final class Acc_LcdBoolOverwrite_overwriteOnValue  extends SlotAccessor
{
  public final void     setBool(Object o, byte v) { ((LcdBoolOverwrite)o).overwriteOnValue = v; }
  public final byte  getBool(Object o) { return ((LcdBoolOverwrite)o).overwriteOnValue; }
}
