/*
 * Gets and sets the float integral of a singleLoop, casting the given object on every access.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.integral
*/
public final class Acc_singleLoop_integral extends SlotAccessor
{
  public final float getFloat(Object o) { return ((singleLoop)o).integral; }
  public final void setFloat(Object o, float v) { ((singleLoop)o).integral = v; }
}
