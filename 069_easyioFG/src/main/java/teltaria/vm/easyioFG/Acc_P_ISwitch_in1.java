/*
 * Gets and sets the int in1 field of a P_ISwitch object as a slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_ISwitch_in1
  extends SlotAccessor
{
  public final int getInt(Object o) { return ((P_ISwitch)o).in1; }
  public final void setInt(Object o, int in1) { ((P_ISwitch)o).in1 = in1; }
}
