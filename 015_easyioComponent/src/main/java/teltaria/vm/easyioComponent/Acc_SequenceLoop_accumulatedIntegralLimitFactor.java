/*
 * Reads and writes a SequenceLoop's float accumulatedIntegralLimitFactor through the SlotAccessor
 * getFloat and setFloat pair; an object of any other class fails the cast.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_accumulatedIntegralLimitFactor
  extends SlotAccessor {

  public final float getFloat(Object obj) {
    return ((SequenceLoop)obj).accumulatedIntegralLimitFactor;
  }

  public final void setFloat(Object obj, float val) {
    ((SequenceLoop)obj).accumulatedIntegralLimitFactor = val;
  }
}
