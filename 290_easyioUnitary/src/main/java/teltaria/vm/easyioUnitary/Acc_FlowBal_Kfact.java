/*
 * Gets and sets the Kfact float field directly on an object cast to FlowBal.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_FlowBal_Kfact extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((FlowBal)co).Kfact; }
  public final void setFloat(Object co, float v)   { ((FlowBal)co).Kfact = v; }
}
