/*
 * Reads and writes a BooleanWritable's in byte through the getBool and setBool pair.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanWritable_in extends SlotAccessor
{
  public final byte getBool(Object o)       { return ((BooleanWritable)o).in; }
  public final void setBool(Object o, byte x) { ((BooleanWritable)o).in = x; }
}
