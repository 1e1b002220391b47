/*
 * Reads or writes the out byte of a Xor given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Xor_out extends SlotAccessor
{
  public final byte getBool(Object o) { return ((Xor)o).out; }
  public final void setBool(Object o, byte val) { ((Xor)o).out = val; }


}
