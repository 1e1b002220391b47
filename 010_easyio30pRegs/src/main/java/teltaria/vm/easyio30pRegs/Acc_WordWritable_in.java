/*
 * Exposes WordWritable's short in as unsigned, masking reads to 0 to 65535 and truncating writes
 * to 16 bits.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_WordWritable_in extends SlotAccessor
{
  public final int getInt(Object o)       { return ((WordWritable)o).in & 0xFFFF; }
  public final void setInt(Object o, int x) { ((WordWritable)o).in = (short)x; }
}
