/*
 * Reads and writes the int srcIn2 field of a lastwriteBool, casting the passed Object to that
 * class.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteBool_srcIn2 extends SlotAccessor {

  public final int getInt(Object obj) { return ((lastwriteBool)obj).srcIn2; }
  public final void setInt(Object obj, int val) { ((lastwriteBool)obj).srcIn2 = val; }
}
