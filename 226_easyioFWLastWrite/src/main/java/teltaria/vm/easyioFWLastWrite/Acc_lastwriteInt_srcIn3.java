/*
 * Gets and sets the int srcIn3 field on a lastwriteInt; other object types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteInt_srcIn3 extends SlotAccessor {

  public final int getInt(Object obj) { return ((lastwriteInt)obj).srcIn3; }
  public final void setInt(Object obj, int val) { ((lastwriteInt)obj).srcIn3 = val; }
}
