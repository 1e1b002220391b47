/*
 * Reads or writes the min float of a Ramp given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Ramp_min extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Ramp)o).min; }
  public final void  setFloat(Object o, float val) { ((Ramp)o).min = val; }


}
