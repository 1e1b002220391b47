/*
 * Gets and sets the int nullMin field of a P_ISwitch object through the int accessors.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_ISwitch_nullMin
  extends SlotAccessor
{
  public final int getInt(Object o) { return ((P_ISwitch)o).nullMin; }
  public final void setInt(Object o, int nullMin) { ((P_ISwitch)o).nullMin = nullMin; }
}
