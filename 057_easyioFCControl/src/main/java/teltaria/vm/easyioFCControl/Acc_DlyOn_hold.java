/*
 * Gets and sets the int hold field of a DlyOn object through getInt and setInt.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_DlyOn_hold extends SlotAccessor
{
  public final int getInt(Object obj) { return ((DlyOn)obj).hold; }
  public final void setInt(Object obj, int val) { ((DlyOn)obj).hold = val; }
}
