/*
 * Gets and sets the in2 byte of a P_And2 object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_And2_in2
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_And2)o).in2; }
  public final void setBool(Object o, byte in2) { ((P_And2)o).in2 = in2; }
}
