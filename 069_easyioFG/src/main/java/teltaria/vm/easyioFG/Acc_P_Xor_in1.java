/*
 * Gets and sets the in1 byte of a P_Xor object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Xor_in1
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_Xor)o).in1; }
  public final void setBool(Object o, byte in1) { ((P_Xor)o).in1 = in1; }
}
