/*
 * Reads or writes the cDwn byte of an UpDn given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_UpDn_cDwn extends SlotAccessor
{
  public final byte getBool(Object o) { return ((UpDn)o).cDwn; }
  public final void setBool(Object o, byte val) { ((UpDn)o).cDwn = val; }


}
