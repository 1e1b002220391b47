/*
 * Forwards a float value to FloatWr.sets on the cast object.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatWr_sets extends SlotAccessor {
  public final void invokeFloat(Object obj, float value) { ((FloatWr)obj).sets(value); }
}
