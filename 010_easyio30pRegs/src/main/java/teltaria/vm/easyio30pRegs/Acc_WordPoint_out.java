/*
 * Exposes WordPoint's short out as unsigned: reads give 0 to 65535, writes keep the low 16 bits.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_WordPoint_out extends SlotAccessor
{
  /**
   * The mask turns a stored short of -1 into 65535 instead of -1.
   */
  public final int getInt(Object o)       { return ((WordPoint)o).out & 0xFFFF; }
  /**
   * The cast keeps only the low 16 bits, so 70000 is stored as 4464.
   */
  public final void setInt(Object o, int x) { ((WordPoint)o).out = (short)x; }
}
