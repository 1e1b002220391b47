/*
 * Gets and sets the int in1 field of a lastwriteInt; other types throw ClassCastException.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteInt_in1 extends SlotAccessor {

  public final int getInt(Object obj) { return ((lastwriteInt)obj).in1; }
  public final void setInt(Object obj, int val) { ((lastwriteInt)obj).in1 = val; }
}
