/*
 * Reads or writes the max float of a Ramp given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Ramp_max extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Ramp)o).max; }
  public final void  setFloat(Object o, float val) { ((Ramp)o).max = val; }


}
