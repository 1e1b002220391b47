/*
 * Reads and writes the float accumulatedIntegralLimitFactor field of a SequenceLoop; an argument
 * of another type makes the cast throw ClassCastException before any access.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_SequenceLoop_accumulatedIntegralLimitFactor
public final class Acc_SequenceLoop_accumulatedIntegralLimitFactor
  extends SlotAccessor
{

  public final float getFloat(Object o)
  {
    return ((SequenceLoop)o).accumulatedIntegralLimitFactor;
  }

  public final void setFloat(Object o, float v)
  {
    ((SequenceLoop)o).accumulatedIntegralLimitFactor = v;
  }

}
