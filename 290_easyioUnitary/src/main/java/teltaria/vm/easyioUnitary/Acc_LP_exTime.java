/*
 * Gets and sets the exTime int field directly on an object cast to LP.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_exTime extends SlotAccessor
{
  public final int getInt(Object co) 	   { return ((LP)co).exTime; }
  public final void setInt(Object co, int v)   { ((LP)co).exTime = v; }
}
