/*
 * Gets and sets the max float field directly on an object cast to LP.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_max extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((LP)co).max; }
  public final void setFloat(Object co, float v)   { ((LP)co).max = v; }
}
