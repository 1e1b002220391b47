/*
 * Reads or writes the ovr byte of an UpDn given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_UpDn_ovr extends SlotAccessor
{
  public final byte getBool(Object o) { return ((UpDn)o).ovr; }
  public final void setBool(Object o, byte val) { ((UpDn)o).ovr = val; }


}
