/*
 * Forwards an int value to ShortWr.sets on the cast object.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.SlotAccessor;

public final class Acc_ShortWr_sets extends SlotAccessor {
  public final void invokeInt(Object obj, int value) { ((ShortWr)obj).sets(value); }
}
