/*
 * Gets and sets the int srcIn3 field on a lastwriteBool; other object types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteBool_srcIn3 extends SlotAccessor {

  public final int getInt(Object obj) { return ((lastwriteBool)obj).srcIn3; }
  public final void setInt(Object obj, int val) { ((lastwriteBool)obj).srcIn3 = val; }
}
