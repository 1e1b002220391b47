/*
 * Reads and writes the float accumulatedIntegralLimitFactor of a singleLoop passed as a plain
 * Object, which it casts before each access.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.accumulatedIntegralLimitFactor
*/
public final class Acc_singleLoop_accumulatedIntegralLimitFactor extends SlotAccessor
{
  public final float getFloat(Object o) { return ((singleLoop)o).accumulatedIntegralLimitFactor; }
  public final void setFloat(Object o, float v) { ((singleLoop)o).accumulatedIntegralLimitFactor = v; }
}
