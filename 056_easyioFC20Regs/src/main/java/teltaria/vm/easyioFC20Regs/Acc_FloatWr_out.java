/*
 * Casts the object to FloatWr and gets or sets its float out field without conversion.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatWr_out extends SlotAccessor {
  public final float getFloat(Object obj) { return ((FloatWr)obj).out; }
  public final void setFloat(Object obj, float value) { ((FloatWr)obj).out = value; }
}
