/*
 * Reads and writes the in flag of an LcdBoolOverwrite, and the boolean is carried as a byte both
 * ways.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBoolOverwrite_in  extends SlotAccessor
{
  public final void     setBool(Object o, byte v) { ((LcdBoolOverwrite)o).in = v; }
  public final byte  getBool(Object o) { return ((LcdBoolOverwrite)o).in; }
}
