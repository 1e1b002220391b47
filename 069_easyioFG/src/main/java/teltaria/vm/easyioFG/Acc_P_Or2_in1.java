/*
 * Gets and sets the in1 byte of a P_Or2 object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Or2_in1
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_Or2)o).in1; }
  public final void setBool(Object o, byte in1) { ((P_Or2)o).in1 = in1; }
}
