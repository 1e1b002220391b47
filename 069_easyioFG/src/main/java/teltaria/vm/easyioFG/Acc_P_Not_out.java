/*
 * Gets and sets the out byte of a P_Not object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Not_out
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_Not)o).out; }
  public final void setBool(Object o, byte out) { ((P_Not)o).out = out; }
}
