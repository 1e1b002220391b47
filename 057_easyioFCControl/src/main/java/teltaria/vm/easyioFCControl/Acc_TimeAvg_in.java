/*
 * Reads or writes the in float of a TimeAvg given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeAvg_in extends SlotAccessor
{
  public final float getFloat(Object o) { return ((TimeAvg)o).in; }
  public final void  setFloat(Object o, float val) { ((TimeAvg)o).in = val; }


}
