/*
 * Gets and sets the MinFlw float field directly on an object cast to FlowBal.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_FlowBal_MinFlw extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((FlowBal)co).MinFlw; }
  public final void setFloat(Object co, float v)   { ((FlowBal)co).MinFlw = v; }
}
