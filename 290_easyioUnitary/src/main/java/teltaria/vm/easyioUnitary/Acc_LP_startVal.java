/*
 * Gets and sets the startVal float field directly on an object cast to LP.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_startVal extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((LP)co).startVal; }
  public final void setFloat(Object co, float v)   { ((LP)co).startVal = v; }
}
