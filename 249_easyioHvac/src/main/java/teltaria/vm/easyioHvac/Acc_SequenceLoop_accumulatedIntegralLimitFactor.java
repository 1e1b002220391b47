/*
 * Reads and writes the float accumulatedIntegralLimitFactor of a SequenceLoop passed as a plain
 * Object, which it casts before each access.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.accumulatedIntegralLimitFactor
*/
public final class Acc_SequenceLoop_accumulatedIntegralLimitFactor extends SlotAccessor
{
  public final float getFloat(Object o) { return ((SequenceLoop)o).accumulatedIntegralLimitFactor; }
  public final void setFloat(Object o, float v) { ((SequenceLoop)o).accumulatedIntegralLimitFactor = v; }
}
