/*
 * Gets and sets the int nullMax field of a P_ISwitch object through the int accessors.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_ISwitch_nullMax
  extends SlotAccessor
{
  public final int getInt(Object o) { return ((P_ISwitch)o).nullMax; }
  public final void setInt(Object o, int nullMax) { ((P_ISwitch)o).nullMax = nullMax; }
}
