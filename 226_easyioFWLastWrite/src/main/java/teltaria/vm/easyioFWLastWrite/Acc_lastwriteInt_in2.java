/*
 * Reads and writes the int in2 field of a lastwriteInt, casting the passed Object.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteInt_in2 extends SlotAccessor {

  public final int getInt(Object obj) { return ((lastwriteInt)obj).in2; }
  public final void setInt(Object obj, int val) { ((lastwriteInt)obj).in2 = val; }
}
