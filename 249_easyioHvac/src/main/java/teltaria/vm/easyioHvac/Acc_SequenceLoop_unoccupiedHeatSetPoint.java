/*
 * Gets and sets the float unoccupiedHeatSetPoint of a SequenceLoop; each call casts the plain
 * object it receives before touching the field.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.unoccupiedHeatSetPoint
*/
public final class Acc_SequenceLoop_unoccupiedHeatSetPoint extends SlotAccessor
{
  public final float getFloat(Object o) { return ((SequenceLoop)o).unoccupiedHeatSetPoint; }
  public final void setFloat(Object o, float v) { ((SequenceLoop)o).unoccupiedHeatSetPoint = v; }
}
