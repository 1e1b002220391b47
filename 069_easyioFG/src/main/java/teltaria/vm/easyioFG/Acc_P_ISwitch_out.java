/*
 * Gets and sets the int out field of a P_ISwitch object as a slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_ISwitch_out
  extends SlotAccessor
{
  public final int getInt(Object o) { return ((P_ISwitch)o).out; }
  public final void setInt(Object o, int out) { ((P_ISwitch)o).out = out; }
}
