/*
 * Gets and sets the in2 byte of a P_Xor object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Xor_in2
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_Xor)o).in2; }
  public final void setBool(Object o, byte in2) { ((P_Xor)o).in2 = in2; }
}
