/*
 * Gets and sets the time int of a TimeAvg through the int accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeAvg_time extends SlotAccessor
{
  public final int getInt(Object o) { return ((TimeAvg)o).time; }
  public final void setInt(Object o, int val) { ((TimeAvg)o).time = val; }
}
