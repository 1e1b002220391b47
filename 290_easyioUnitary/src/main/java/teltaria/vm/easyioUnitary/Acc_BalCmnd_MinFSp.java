/*
 * Gets and sets the MinFSp float field directly on an object cast to BalCmnd.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_BalCmnd_MinFSp extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((BalCmnd)co).MinFSp; }
  public final void setFloat(Object co, float v)   { ((BalCmnd)co).MinFSp = v; }
}
