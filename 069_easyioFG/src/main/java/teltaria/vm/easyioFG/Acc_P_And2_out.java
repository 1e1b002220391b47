/*
 * Gets and sets the out byte of a P_And2 object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_And2_out
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_And2)o).out; }
  public final void setBool(Object o, byte out) { ((P_And2)o).out = out; }
}
