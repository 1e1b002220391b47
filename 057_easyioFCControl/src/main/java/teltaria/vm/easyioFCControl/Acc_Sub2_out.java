/*
 * Reads or writes the out float of a Sub2 given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Sub2_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Sub2)o).out; }
  public final void  setFloat(Object o, float val) { ((Sub2)o).out = val; }


}
