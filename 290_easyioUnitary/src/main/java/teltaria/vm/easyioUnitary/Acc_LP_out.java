/*
 * Gets and sets the out float field directly on an object cast to LP.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_out extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((LP)co).out; }
  public final void setFloat(Object co, float v)   { ((LP)co).out = v; }
}
