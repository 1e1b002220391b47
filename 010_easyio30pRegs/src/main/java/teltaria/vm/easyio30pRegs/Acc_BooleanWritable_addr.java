/*
 * Reads and writes a BooleanWritable's addr field as an int by casting the object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanWritable_addr extends SlotAccessor
{
  public final int getInt(Object o)       { return ((BooleanWritable)o).addr; }
  public final void setInt(Object o, int x) { ((BooleanWritable)o).addr = x; }
}
