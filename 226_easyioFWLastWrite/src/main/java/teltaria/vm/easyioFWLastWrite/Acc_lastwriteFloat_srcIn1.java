/*
 * Gets and sets the int srcIn1 field of a lastwriteFloat; other object types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteFloat_srcIn1 extends SlotAccessor {

  public final int getInt(Object obj) { return ((lastwriteFloat)obj).srcIn1; }
  public final void setInt(Object obj, int val) { ((lastwriteFloat)obj).srcIn1 = val; }
}
