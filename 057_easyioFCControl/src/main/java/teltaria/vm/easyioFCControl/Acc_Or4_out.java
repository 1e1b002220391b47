/*
 * Reads or writes the out byte of an Or4 given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Or4_out extends SlotAccessor
{
  public final byte getBool(Object o) { return ((Or4)o).out; }
  public final void setBool(Object o, byte val) { ((Or4)o).out = val; }


}
