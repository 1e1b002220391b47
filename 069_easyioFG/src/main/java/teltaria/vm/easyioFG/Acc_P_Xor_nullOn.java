/*
 * Gets and sets the int nullOn field of a P_Xor object as a slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Xor_nullOn
  extends SlotAccessor
{
  public final int getInt(Object o) { return ((P_Xor)o).nullOn; }
  public final void setInt(Object o, int nullOn) { ((P_Xor)o).nullOn = nullOn; }
}
