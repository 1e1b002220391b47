/*
 * Gets and sets the float accumulatedIntegral of a SequenceLoop by casting the passed object; a
 * wrong type throws ClassCastException.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.accumulatedIntegral
*/
public final class Acc_SequenceLoop_accumulatedIntegral extends SlotAccessor
{
  public final float getFloat(Object o) { return ((SequenceLoop)o).accumulatedIntegral; }
  public final void setFloat(Object o, float v) { ((SequenceLoop)o).accumulatedIntegral = v; }
}
