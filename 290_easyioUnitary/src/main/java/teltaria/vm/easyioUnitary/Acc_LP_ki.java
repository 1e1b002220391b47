/*
 * Gets and sets the ki float field directly on an object cast to LP.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_ki extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((LP)co).ki; }
  public final void setFloat(Object co, float v)   { ((LP)co).ki = v; }
}
