/*
 * Gets and sets the in float field directly on an object cast to TimeAvg.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeAvg_in extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((TimeAvg)co).in; }
  public final void setFloat(Object co, float v)   { ((TimeAvg)co).in = v; }
}
