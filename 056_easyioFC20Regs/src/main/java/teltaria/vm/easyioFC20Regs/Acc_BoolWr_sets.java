/*
 * Forwards a byte value to BoolWr.sets on the cast object.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolWr_sets extends SlotAccessor {
  public final void invokeBool(Object obj, byte value) { ((BoolWr)obj).sets(value); }
}
