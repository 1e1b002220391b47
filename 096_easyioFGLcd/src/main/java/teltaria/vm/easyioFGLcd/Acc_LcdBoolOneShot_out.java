/*
 * Reads and writes the out flag of an LcdBoolOneShot, and the boolean is carried as a byte both
 * ways.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBoolOneShot_out  extends SlotAccessor
{
  public final void     setBool(Object o, byte v) { ((LcdBoolOneShot)o).out = v; }
  public final byte  getBool(Object o) { return ((LcdBoolOneShot)o).out; }
}
