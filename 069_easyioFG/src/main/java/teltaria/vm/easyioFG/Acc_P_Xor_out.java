/*
 * Gets and sets the out byte of a P_Xor object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Xor_out
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_Xor)o).out; }
  public final void setBool(Object o, byte out) { ((P_Xor)o).out = out; }
}
