/*
 * Gets and sets the ZroCfm float field directly on an object cast to FlowBal.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_FlowBal_ZroCfm extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((FlowBal)co).ZroCfm; }
  public final void setFloat(Object co, float v)   { ((FlowBal)co).ZroCfm = v; }
}
