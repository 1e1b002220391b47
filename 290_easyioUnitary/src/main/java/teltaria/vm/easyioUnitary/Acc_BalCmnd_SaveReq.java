/*
 * Gets and sets the SaveReq byte field as a bool on an object cast to BalCmnd.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_BalCmnd_SaveReq extends SlotAccessor
{
  public final byte getBool(Object co) 	   { return ((BalCmnd)co).SaveReq; }
  public final void setBool(Object co, byte v)   { ((BalCmnd)co).SaveReq = v; }
}
