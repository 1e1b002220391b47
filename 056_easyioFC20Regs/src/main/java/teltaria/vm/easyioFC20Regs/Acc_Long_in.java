/*
 * Casts to this package's Long, not java.lang.Long, and reads or writes its long in field.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.SlotAccessor;

public final class Acc_Long_in extends SlotAccessor {
  public final long getLong(Object obj) { return ((Long)obj).in; }
  public final void setLong(Object obj, long value) { ((Long)obj).in = value; }
}
