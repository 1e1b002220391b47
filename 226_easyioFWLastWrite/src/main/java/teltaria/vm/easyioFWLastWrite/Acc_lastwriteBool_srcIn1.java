/*
 * Gets and sets the int srcIn1 field of a lastwriteBool; other object types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteBool_srcIn1 extends SlotAccessor {

  public final int getInt(Object obj) { return ((lastwriteBool)obj).srcIn1; }
  public final void setInt(Object obj, int val) { ((lastwriteBool)obj).srcIn1 = val; }
}
