/*
 * Reads or writes the in2 byte of an Or4 given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Or4_in2 extends SlotAccessor
{
  public final byte getBool(Object o) { return ((Or4)o).in2; }
  public final void setBool(Object o, byte val) { ((Or4)o).in2 = val; }


}
