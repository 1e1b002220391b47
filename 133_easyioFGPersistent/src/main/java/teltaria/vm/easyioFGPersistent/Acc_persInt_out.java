/*
 * Gets and sets a persInt's out field, casting the passed object to persInt.
 */
package teltaria.vm.easyioFGPersistent;

import teltaria.vm.SlotAccessor;

public final class Acc_persInt_out extends SlotAccessor {
  public final int getInt(Object obj) { return ((persInt)obj).out; }
  public final void setInt(Object obj, int val) { ((persInt)obj).out = val; }
}
