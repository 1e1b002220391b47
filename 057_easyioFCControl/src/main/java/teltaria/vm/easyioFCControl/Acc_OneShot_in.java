/*
 * Reads or writes the in byte of a OneShot given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_OneShot_in extends SlotAccessor
{
  public final byte getBool(Object o) { return ((OneShot)o).in; }
  public final void setBool(Object o, byte val) { ((OneShot)o).in = val; }


}
