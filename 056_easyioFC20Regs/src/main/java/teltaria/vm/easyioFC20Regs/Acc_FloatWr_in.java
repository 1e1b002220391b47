/*
 * Casts the object to this package's FloatWr and gets or sets its float in field.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatWr_in extends SlotAccessor {
  public final float getFloat(Object obj) { return ((FloatWr)obj).in; }
  public final void setFloat(Object obj, float value) { ((FloatWr)obj).in = value; }
}
