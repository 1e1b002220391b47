/*
 * Gets and sets the kd float field directly on an object cast to LP.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_kd extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((LP)co).kd; }
  public final void setFloat(Object co, float v)   { ((LP)co).kd = v; }
}
