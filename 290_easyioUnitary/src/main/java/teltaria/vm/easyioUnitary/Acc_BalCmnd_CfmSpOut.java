/*
 * Gets and sets the CfmSpOut float field directly on an object cast to BalCmnd.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_BalCmnd_CfmSpOut extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((BalCmnd)co).CfmSpOut; }
  public final void setFloat(Object co, float v)   { ((BalCmnd)co).CfmSpOut = v; }
}
