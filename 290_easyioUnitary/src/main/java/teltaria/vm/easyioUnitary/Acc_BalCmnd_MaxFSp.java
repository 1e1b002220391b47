/*
 * Gets and sets the MaxFSp float field directly on an object cast to BalCmnd.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_BalCmnd_MaxFSp extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((BalCmnd)co).MaxFSp; }
  public final void setFloat(Object co, float v)   { ((BalCmnd)co).MaxFSp = v; }
}
