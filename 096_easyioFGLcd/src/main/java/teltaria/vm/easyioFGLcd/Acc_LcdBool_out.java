/*
 * Reads and writes the out flag of an LcdBool, and the boolean is carried as a byte.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBool_out  extends SlotAccessor
{
  public final void     setBool(Object o, byte v) { ((LcdBool)o).out = v; }
  public final byte  getBool(Object o) { return ((LcdBool)o).out; }
}
