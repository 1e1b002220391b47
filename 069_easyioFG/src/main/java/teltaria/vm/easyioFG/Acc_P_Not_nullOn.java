/*
 * Gets and sets the int nullOn field of a P_Not object as a slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Not_nullOn
  extends SlotAccessor
{
  public final int getInt(Object o) { return ((P_Not)o).nullOn; }
  public final void setInt(Object o, int nullOn) { ((P_Not)o).nullOn = nullOn; }
}
