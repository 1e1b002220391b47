/*
 * Gets and sets the in byte of a P_Not object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Not_in
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_Not)o).in; }
  public final void setBool(Object o, byte in) { ((P_Not)o).in = in; }
}
