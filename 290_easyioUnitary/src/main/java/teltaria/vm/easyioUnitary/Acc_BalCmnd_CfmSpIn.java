/*
 * Gets and sets the CfmSpIn float field directly on an object cast to BalCmnd.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_BalCmnd_CfmSpIn extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((BalCmnd)co).CfmSpIn; }
  public final void setFloat(Object co, float v)   { ((BalCmnd)co).CfmSpIn = v; }
}
