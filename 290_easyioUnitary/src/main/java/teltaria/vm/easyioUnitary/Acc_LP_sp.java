/*
 * Gets and sets the sp float field directly on an object cast to LP.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_sp extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((LP)co).sp; }
  public final void setFloat(Object co, float v)   { ((LP)co).sp = v; }
}
