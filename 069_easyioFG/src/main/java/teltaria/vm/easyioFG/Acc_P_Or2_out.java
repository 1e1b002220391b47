/*
 * Gets and sets the out byte of a P_Or2 object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Or2_out
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_Or2)o).out; }
  public final void setBool(Object o, byte out) { ((P_Or2)o).out = out; }
}
