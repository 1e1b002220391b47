/*
 * Gets and sets the out float of a TimeAvg through the float accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeAvg_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((TimeAvg)o).out; }
  public final void setFloat(Object o, float val) { ((TimeAvg)o).out = val; }
}
