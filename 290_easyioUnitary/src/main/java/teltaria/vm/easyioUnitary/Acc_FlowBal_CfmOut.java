/*
 * Gets and sets the CfmOut float field directly on an object cast to FlowBal.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_FlowBal_CfmOut extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((FlowBal)co).CfmOut; }
  public final void setFloat(Object co, float v)   { ((FlowBal)co).CfmOut = v; }
}
