/*
 * Gets and sets the PosOut float field directly on an object cast to BalCmnd.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_BalCmnd_PosOut extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((BalCmnd)co).PosOut; }
  public final void setFloat(Object co, float v)   { ((BalCmnd)co).PosOut = v; }
}
