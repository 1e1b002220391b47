/*
 * Casts the given object to BoolWr and reads or writes its byte in field directly.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolWr_in extends SlotAccessor {
  public final byte getBool(Object obj) { return ((BoolWr)obj).in; }
  public final void setBool(Object obj, byte value) { ((BoolWr)obj).in = value; }
}
