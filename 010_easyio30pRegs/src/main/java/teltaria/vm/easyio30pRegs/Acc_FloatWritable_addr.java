/*
 * Reads and writes a FloatWritable's addr field as an int by casting the object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatWritable_addr extends SlotAccessor
{
  public final int getInt(Object o)       { return ((FloatWritable)o).addr; }
  public final void setInt(Object o, int x) { ((FloatWritable)o).addr = x; }
}
