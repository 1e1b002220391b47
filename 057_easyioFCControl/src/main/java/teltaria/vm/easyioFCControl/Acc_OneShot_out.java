/*
 * Reads or writes the out byte of a OneShot given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_OneShot_out extends SlotAccessor
{
  public final byte getBool(Object o) { return ((OneShot)o).out; }
  public final void setBool(Object o, byte val) { ((OneShot)o).out = val; }


}
