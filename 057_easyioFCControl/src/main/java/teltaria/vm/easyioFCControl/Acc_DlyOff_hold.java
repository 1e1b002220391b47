/*
 * Gets and sets the int hold field of a DlyOff object through getInt and setInt.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_DlyOff_hold extends SlotAccessor
{
  public final int getInt(Object obj) { return ((DlyOff)obj).hold; }
  public final void setInt(Object obj, int val) { ((DlyOff)obj).hold = val; }
}
