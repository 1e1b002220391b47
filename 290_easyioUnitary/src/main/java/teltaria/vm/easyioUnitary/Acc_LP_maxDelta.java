/*
 * Gets and sets the maxDelta float field directly on an object cast to LP.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_maxDelta extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((LP)co).maxDelta; }
  public final void setFloat(Object co, float v)   { ((LP)co).maxDelta = v; }
}
