/*
 * Reads and writes a LongWritable's addr field as an int by casting the object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_LongWritable_addr extends SlotAccessor
{
  public final int getInt(Object o)       { return ((LongWritable)o).addr; }
  public final void setInt(Object o, int x) { ((LongWritable)o).addr = x; }
}
