/*
 * Gets and sets the ZroDp float field directly on an object cast to FlowBal.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_FlowBal_ZroDp extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((FlowBal)co).ZroDp; }
  public final void setFloat(Object co, float v)   { ((FlowBal)co).ZroDp = v; }
}
