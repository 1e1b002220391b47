/*
 * Casts the given object to BoolWr and reads or writes its byte out field directly.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolWr_out extends SlotAccessor {
  public final byte getBool(Object obj) { return ((BoolWr)obj).out; }
  public final void setBool(Object obj, byte value) { ((BoolWr)obj).out = value; }
}
