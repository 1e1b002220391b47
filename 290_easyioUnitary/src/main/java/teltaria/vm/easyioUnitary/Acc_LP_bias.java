/*
 * Gets and sets the bias float field directly on an object cast to LP.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_bias extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((LP)co).bias; }
  public final void setFloat(Object co, float v)   { ((LP)co).bias = v; }
}
