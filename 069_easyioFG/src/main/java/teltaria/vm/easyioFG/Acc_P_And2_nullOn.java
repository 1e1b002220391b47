/*
 * Gets and sets the int nullOn field of a P_And2 object through the int accessors.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_And2_nullOn
  extends SlotAccessor
{
  public final int getInt(Object o) { return ((P_And2)o).nullOn; }
  public final void setInt(Object o, int nullOn) { ((P_And2)o).nullOn = nullOn; }
}
