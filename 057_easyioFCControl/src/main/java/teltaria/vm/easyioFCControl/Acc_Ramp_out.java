/*
 * Reads or writes the out float of a Ramp given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Ramp_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Ramp)o).out; }
  public final void  setFloat(Object o, float val) { ((Ramp)o).out = val; }


}
