/*
 * Reads or writes the out float of a TimeAvg given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeAvg_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((TimeAvg)o).out; }
  public final void  setFloat(Object o, float val) { ((TimeAvg)o).out = val; }


}
