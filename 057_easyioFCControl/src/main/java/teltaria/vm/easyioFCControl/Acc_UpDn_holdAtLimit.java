/*
 * Reads or writes the holdAtLimit byte of an UpDn given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_UpDn_holdAtLimit extends SlotAccessor
{
  public final byte getBool(Object o) { return ((UpDn)o).holdAtLimit; }
  public final void setBool(Object o, byte val) { ((UpDn)o).holdAtLimit = val; }


}
