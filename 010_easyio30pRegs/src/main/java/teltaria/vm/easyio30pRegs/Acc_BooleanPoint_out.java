/*
 * Reads and writes a BooleanPoint's out byte through the getBool and setBool pair.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanPoint_out extends SlotAccessor
{
  public final byte getBool(Object o)       { return ((BooleanPoint)o).out; }
  public final void setBool(Object o, byte x) { ((BooleanPoint)o).out = x; }
}
