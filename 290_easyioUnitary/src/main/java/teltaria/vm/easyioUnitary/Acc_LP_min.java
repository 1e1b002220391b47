/*
 * Gets and sets the min float field directly on an object cast to LP.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_min extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((LP)co).min; }
  public final void setFloat(Object co, float v)   { ((LP)co).min = v; }
}
