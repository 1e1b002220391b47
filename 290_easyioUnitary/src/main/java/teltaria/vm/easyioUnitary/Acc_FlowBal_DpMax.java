/*
 * Gets and sets the DpMax float field directly on an object cast to FlowBal.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_FlowBal_DpMax extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((FlowBal)co).DpMax; }
  public final void setFloat(Object co, float v)   { ((FlowBal)co).DpMax = v; }
}
