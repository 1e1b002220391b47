/*
 * Reads and writes the float unoccupiedCoolSetPoint of a SequenceLoop; each call casts the plain
 * object it receives before touching the field.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.unoccupiedCoolSetPoint
*/
public final class Acc_SequenceLoop_unoccupiedCoolSetPoint extends SlotAccessor
{
  public final float getFloat(Object o) { return ((SequenceLoop)o).unoccupiedCoolSetPoint; }
  public final void setFloat(Object o, float v) { ((SequenceLoop)o).unoccupiedCoolSetPoint = v; }
}
