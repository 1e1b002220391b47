/*
 * Gets and sets the float accumulatedIntegral field of a SequenceLoop object passed as an untyped
 * Object, with no limiting or conversion.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_SequenceLoop_accumulatedIntegral
public final class Acc_SequenceLoop_accumulatedIntegral
  extends SlotAccessor
{

  public final float getFloat(Object o)
  {
    return ((SequenceLoop)o).accumulatedIntegral;
  }

  public final void setFloat(Object o, float v)
  {
    ((SequenceLoop)o).accumulatedIntegral = v;
  }

}
