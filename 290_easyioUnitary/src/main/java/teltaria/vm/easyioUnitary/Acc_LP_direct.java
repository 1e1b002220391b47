/*
 * Gets and sets the direct byte field as a bool on an object cast to LP.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_direct extends SlotAccessor
{
  public final byte getBool(Object co) 	   { return ((LP)co).direct; }
  public final void setBool(Object co, byte v)   { ((LP)co).direct = v; }
}
