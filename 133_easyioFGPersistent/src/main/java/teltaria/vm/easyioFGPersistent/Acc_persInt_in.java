/*
 * Gets and sets a persInt's in field, casting the passed object to persInt.
 */
package teltaria.vm.easyioFGPersistent;

import teltaria.vm.SlotAccessor;

public final class Acc_persInt_in extends SlotAccessor {
  public final int getInt(Object obj) { return ((persInt)obj).in; }
  public final void setInt(Object obj, int val) { ((persInt)obj).in = val; }
}
