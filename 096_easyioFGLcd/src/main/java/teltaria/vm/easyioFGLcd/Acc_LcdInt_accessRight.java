package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the accessRight flag of an LcdInt, and the boolean is carried as a byte both
 * ways unchanged.
 */
public final class Acc_LcdInt_accessRight  extends SlotAccessor
{
  public final void     setBool(Object o, byte v) { ((LcdInt)o).accessRight = v; }
  public final byte  getBool(Object o) { return ((LcdInt)o).accessRight; }
}
