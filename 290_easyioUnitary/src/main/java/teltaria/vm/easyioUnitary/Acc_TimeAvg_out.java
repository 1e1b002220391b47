/*
 * Gets and sets the out float field directly on an object cast to TimeAvg.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeAvg_out extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((TimeAvg)co).out; }
  public final void setFloat(Object co, float v)   { ((TimeAvg)co).out = v; }
}
