/*
 * Gets and sets the in float of a TimeAvg through the float accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeAvg_in extends SlotAccessor
{
  public final float getFloat(Object o) { return ((TimeAvg)o).in; }
  public final void setFloat(Object o, float val) { ((TimeAvg)o).in = val; }
}
