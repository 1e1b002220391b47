/*
 * Reads this package's Short.in masked to 0..65535 and writes only its low 16 bits.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.SlotAccessor;

public final class Acc_Short_in extends SlotAccessor {
  public final int getInt(Object obj) { return ((Short)obj).in & 0xffff; }
  public final void setInt(Object obj, int value) { ((Short)obj).in = (short)value; }
}
