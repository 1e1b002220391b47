/*
 * Reads or writes the out float of an UpDn given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_UpDn_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((UpDn)o).out; }
  public final void  setFloat(Object o, float val) { ((UpDn)o).out = val; }


}
