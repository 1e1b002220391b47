/*
 * Gets and sets a persFloat's in field, casting the passed object to persFloat.
 */
package teltaria.vm.easyioFGPersistent;

import teltaria.vm.SlotAccessor;

public final class Acc_persFloat_in extends SlotAccessor {
  public final float getFloat(Object obj) { return ((persFloat)obj).in; }
  public final void setFloat(Object obj, float val) { ((persFloat)obj).in = val; }
}
