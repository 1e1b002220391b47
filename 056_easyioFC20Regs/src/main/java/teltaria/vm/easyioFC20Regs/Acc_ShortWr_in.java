/*
 * Exposes ShortWr.in as unsigned: reads are masked to 0..65535, so a stored -1 reads as 65535, and
 * writes keep only the low 16 bits.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.SlotAccessor;

public final class Acc_ShortWr_in extends SlotAccessor {
  public final int getInt(Object obj) { return ((ShortWr)obj).in & 0xffff; }
  public final void setInt(Object obj, int value) { ((ShortWr)obj).in = (short)value; }
}
