/*
 * Reads and writes a BooleanWritable's out byte through getBool and setBool by casting the object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanWritable_out extends SlotAccessor
{
  public final byte getBool(Object o)       { return ((BooleanWritable)o).out; }
  public final void setBool(Object o, byte x) { ((BooleanWritable)o).out = x; }
}
