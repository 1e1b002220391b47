/*
 * Reads or writes the in1 byte of a Xor given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Xor_in1 extends SlotAccessor
{
  public final byte getBool(Object o) { return ((Xor)o).in1; }
  public final void setBool(Object o, byte val) { ((Xor)o).in1 = val; }


}
