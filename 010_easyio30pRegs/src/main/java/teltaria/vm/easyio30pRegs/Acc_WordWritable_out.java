/*
 * Exposes WordWritable's short out as unsigned, masking reads to 0 to 65535 and truncating writes
 * to 16 bits.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_WordWritable_out extends SlotAccessor
{
  public final int getInt(Object o)       { return ((WordWritable)o).out & 0xFFFF; }
  public final void setInt(Object o, int x) { ((WordWritable)o).out = (short)x; }
}
