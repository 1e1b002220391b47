/*
 * Gets and sets the DpIn float field directly on an object cast to FlowBal.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_FlowBal_DpIn extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((FlowBal)co).DpIn; }
  public final void setFloat(Object co, float v)   { ((FlowBal)co).DpIn = v; }
}
