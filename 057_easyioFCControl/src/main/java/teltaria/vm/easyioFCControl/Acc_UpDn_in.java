/*
 * Reads or writes the in byte of an UpDn given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_UpDn_in extends SlotAccessor
{
  public final byte getBool(Object o) { return ((UpDn)o).in; }
  public final void setBool(Object o, byte val) { ((UpDn)o).in = val; }


}
