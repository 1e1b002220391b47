/*
 * Gets and sets the cv float field directly on an object cast to LP.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_cv extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((LP)co).cv; }
  public final void setFloat(Object co, float v)   { ((LP)co).cv = v; }
}
