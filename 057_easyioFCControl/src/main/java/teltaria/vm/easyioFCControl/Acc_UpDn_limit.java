/*
 * Reads or writes the limit float of an UpDn given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_UpDn_limit extends SlotAccessor
{
  public final float getFloat(Object o) { return ((UpDn)o).limit; }
  public final void  setFloat(Object o, float val) { ((UpDn)o).limit = val; }


}
