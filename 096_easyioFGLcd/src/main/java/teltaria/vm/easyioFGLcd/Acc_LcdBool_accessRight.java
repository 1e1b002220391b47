/*
 * Reads and writes the accessRight flag of an LcdBool, and the boolean is stored as a byte.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBool_accessRight  extends SlotAccessor
{
  public final void     setBool(Object o, byte v) { ((LcdBool)o).accessRight = v; }
  public final byte  getBool(Object o) { return ((LcdBool)o).accessRight; }
}
