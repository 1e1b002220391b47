/*
 * Gets and sets the deadBand float field directly on an object cast to LP.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_deadBand extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((LP)co).deadBand; }
  public final void setFloat(Object co, float v)   { ((LP)co).deadBand = v; }
}
