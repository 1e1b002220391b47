/*
 * Gets and sets the int nullOn field of a P_BSwitch object through the int accessors.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_BSwitch_nullOn
  extends SlotAccessor
{
  public final int getInt(Object o) { return ((P_BSwitch)o).nullOn; }
  public final void setInt(Object o, int nullOn) { ((P_BSwitch)o).nullOn = nullOn; }
}
