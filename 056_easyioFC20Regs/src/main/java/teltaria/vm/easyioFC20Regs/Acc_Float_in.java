/*
 * Casts the object to this package's Float class, not java.lang.Float, for its in field.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.SlotAccessor;

public final class Acc_Float_in extends SlotAccessor {
  public final float getFloat(Object obj) { return ((Float)obj).in; }
  public final void setFloat(Object obj, float value) { ((Float)obj).in = value; }
}
