/*
 * Gets and sets the int field out of a Count object through getInt and setInt.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Count_out extends SlotAccessor
{
  public final int getInt(Object obj) { return ((Count)obj).out; }
  public final void setInt(Object obj, int val) { ((Count)obj).out = val; }
}
