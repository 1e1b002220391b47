/*
 * Reads or writes the out byte of a TickTock given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_TickTock_out extends SlotAccessor
{
  public final byte getBool(Object o) { return ((TickTock)o).out; }
  public final void setBool(Object o, byte val) { ((TickTock)o).out = val; }


}
