/*
 * Gets and sets the PosIn float field directly on an object cast to BalCmnd.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_BalCmnd_PosIn extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((BalCmnd)co).PosIn; }
  public final void setFloat(Object co, float v)   { ((BalCmnd)co).PosIn = v; }
}
