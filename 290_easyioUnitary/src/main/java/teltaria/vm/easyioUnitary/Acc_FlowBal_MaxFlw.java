/*
 * Gets and sets the MaxFlw float field directly on an object cast to FlowBal.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_FlowBal_MaxFlw extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((FlowBal)co).MaxFlw; }
  public final void setFloat(Object co, float v)   { ((FlowBal)co).MaxFlw = v; }
}
