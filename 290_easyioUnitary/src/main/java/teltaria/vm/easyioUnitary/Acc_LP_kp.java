/*
 * Gets and sets the kp float field directly on an object cast to LP.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_kp extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((LP)co).kp; }
  public final void setFloat(Object co, float v)   { ((LP)co).kp = v; }
}
