/*
 * Gets and sets the float unoccupiedCoolSetPoint of a singleLoop; each call casts the plain object
 * it receives before touching the field.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.unoccupiedCoolSetPoint
*/
public final class Acc_singleLoop_unoccupiedCoolSetPoint extends SlotAccessor
{
  public final float getFloat(Object o) { return ((singleLoop)o).unoccupiedCoolSetPoint; }
  public final void setFloat(Object o, float v) { ((singleLoop)o).unoccupiedCoolSetPoint = v; }
}
