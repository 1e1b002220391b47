/*
 * Gets and sets the DpMinF float field directly on an object cast to FlowBal.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_FlowBal_DpMinF extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((FlowBal)co).DpMinF; }
  public final void setFloat(Object co, float v)   { ((FlowBal)co).DpMinF = v; }
}
