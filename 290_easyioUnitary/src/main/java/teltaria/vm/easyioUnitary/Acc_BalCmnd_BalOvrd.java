/*
 * Gets and sets the BalOvrd float field directly on an object cast to BalCmnd.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_BalCmnd_BalOvrd extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((BalCmnd)co).BalOvrd; }
  public final void setFloat(Object co, float v)   { ((BalCmnd)co).BalOvrd = v; }
}
