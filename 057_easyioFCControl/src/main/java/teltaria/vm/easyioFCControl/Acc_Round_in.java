/*
 * Reads or writes the in float of a Round given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Round_in extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Round)o).in; }
  public final void  setFloat(Object o, float val) { ((Round)o).in = val; }


}
