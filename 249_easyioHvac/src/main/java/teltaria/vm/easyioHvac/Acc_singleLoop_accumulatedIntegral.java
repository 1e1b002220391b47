/*
 * Gets and sets the float accumulatedIntegral of a singleLoop; the given object is cast on each
 * call, so another type throws.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.accumulatedIntegral
*/
public final class Acc_singleLoop_accumulatedIntegral extends SlotAccessor
{
  public final float getFloat(Object o) { return ((singleLoop)o).accumulatedIntegral; }
  public final void setFloat(Object o, float v) { ((singleLoop)o).accumulatedIntegral = v; }
}
