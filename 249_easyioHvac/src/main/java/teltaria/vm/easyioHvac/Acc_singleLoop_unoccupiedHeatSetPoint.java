/*
 * Reads and writes the float unoccupiedHeatSetPoint of a singleLoop; each call casts the plain
 * object it receives before touching the field.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.unoccupiedHeatSetPoint
*/
public final class Acc_singleLoop_unoccupiedHeatSetPoint extends SlotAccessor
{
  public final float getFloat(Object o) { return ((singleLoop)o).unoccupiedHeatSetPoint; }
  public final void setFloat(Object o, float v) { ((singleLoop)o).unoccupiedHeatSetPoint = v; }
}
