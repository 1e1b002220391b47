/*
 * Reads and writes the int srcIn2 field of a lastwriteInt, casting the passed Object to that
 * class.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteInt_srcIn2 extends SlotAccessor {

  public final int getInt(Object obj) { return ((lastwriteInt)obj).srcIn2; }
  public final void setInt(Object obj, int val) { ((lastwriteInt)obj).srcIn2 = val; }
}
