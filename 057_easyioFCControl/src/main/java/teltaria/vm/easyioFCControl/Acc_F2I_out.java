/*
 * Gets and sets the int field out of an F2I object through getInt and setInt.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_F2I_out extends SlotAccessor
{
  public final int getInt(Object obj) { return ((F2I)obj).out; }
  public final void setInt(Object obj, int val) { ((F2I)obj).out = val; }
}
