/*
 * Reads and writes the int out field of a lastwriteInt, casting the Object argument.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteInt_out extends SlotAccessor {

  public final int getInt(Object obj) { return ((lastwriteInt)obj).out; }
  public final void setInt(Object obj, int val) { ((lastwriteInt)obj).out = val; }
}
