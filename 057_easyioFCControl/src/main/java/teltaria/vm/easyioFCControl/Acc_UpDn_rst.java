/*
 * Reads or writes the rst byte of an UpDn given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_UpDn_rst extends SlotAccessor
{
  public final byte getBool(Object o) { return ((UpDn)o).rst; }
  public final void setBool(Object o, byte val) { ((UpDn)o).rst = val; }


}
