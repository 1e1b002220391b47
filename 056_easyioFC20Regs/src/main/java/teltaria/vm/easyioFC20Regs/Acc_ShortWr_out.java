/*
 * Gives the same unsigned view of ShortWr.out: value & 0xffff on read and a cast to short on
 * write, so writing 70000 stores 4464.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.SlotAccessor;

public final class Acc_ShortWr_out extends SlotAccessor {
  public final int getInt(Object obj) { return ((ShortWr)obj).out & 0xffff; }
  public final void setInt(Object obj, int value) { ((ShortWr)obj).out = (short)value; }
}
