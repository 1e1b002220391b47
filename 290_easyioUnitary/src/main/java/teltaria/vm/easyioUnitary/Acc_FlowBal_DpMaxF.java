/*
 * Gets and sets the DpMaxF float field directly on an object cast to FlowBal.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_FlowBal_DpMaxF extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((FlowBal)co).DpMaxF; }
  public final void setFloat(Object co, float v)   { ((FlowBal)co).DpMaxF = v; }
}
