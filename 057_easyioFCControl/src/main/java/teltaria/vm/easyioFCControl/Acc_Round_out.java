/*
 * Reads or writes the out float of a Round given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Round_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Round)o).out; }
  public final void  setFloat(Object o, float val) { ((Round)o).out = val; }


}
