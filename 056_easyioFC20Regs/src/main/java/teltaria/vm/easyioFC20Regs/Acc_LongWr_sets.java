/*
 * Forwards an int value to LongWr.sets on the cast object.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.SlotAccessor;

public final class Acc_LongWr_sets extends SlotAccessor {
  public final void invokeInt(Object obj, int value) { ((LongWr)obj).sets(value); }
}
