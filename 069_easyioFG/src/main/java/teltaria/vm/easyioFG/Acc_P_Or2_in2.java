/*
 * Gets and sets the in2 byte of a P_Or2 object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Or2_in2
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_Or2)o).in2; }
  public final void setBool(Object o, byte in2) { ((P_Or2)o).in2 = in2; }
}
