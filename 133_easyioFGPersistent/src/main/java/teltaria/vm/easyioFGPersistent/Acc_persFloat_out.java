/*
 * Gets and sets a persFloat's out field, casting the passed object to persFloat.
 */
package teltaria.vm.easyioFGPersistent;

import teltaria.vm.SlotAccessor;

public final class Acc_persFloat_out extends SlotAccessor {
  public final float getFloat(Object obj) { return ((persFloat)obj).out; }
  public final void setFloat(Object obj, float val) { ((persFloat)obj).out = val; }
}
