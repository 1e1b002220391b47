/*
 * Reads and writes a WordWritable's addr field as an int by casting the object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_WordWritable_addr extends SlotAccessor
{
  public final int getInt(Object o)       { return ((WordWritable)o).addr; }
  public final void setInt(Object o, int x) { ((WordWritable)o).addr = x; }
}
