/*
 * Gets and sets the time int field directly on an object cast to TimeAvg.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeAvg_time extends SlotAccessor
{
  public final int getInt(Object co) 	   { return ((TimeAvg)co).time; }
  public final void setInt(Object co, int v)   { ((TimeAvg)co).time = v; }
}
