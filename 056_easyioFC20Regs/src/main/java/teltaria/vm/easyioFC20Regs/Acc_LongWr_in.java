/*
 * Casts the object to LongWr and exposes its in field through int get and set.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.SlotAccessor;

public final class Acc_LongWr_in extends SlotAccessor {
  public final int getInt(Object obj) { return ((LongWr)obj).in; }
  public final void setInt(Object obj, int value) { ((LongWr)obj).in = value; }
}
