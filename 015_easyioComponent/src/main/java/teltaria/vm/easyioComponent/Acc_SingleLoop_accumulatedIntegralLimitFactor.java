/*
 * Reads and writes a SingleLoop's float accumulatedIntegralLimitFactor through the SlotAccessor
 * getFloat and setFloat pair; an object of any other class fails the cast.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SingleLoop_accumulatedIntegralLimitFactor
  extends SlotAccessor {

  public final float getFloat(Object obj) {
    return ((SingleLoop)obj).accumulatedIntegralLimitFactor;
  }

  public final void setFloat(Object obj, float val) {
    ((SingleLoop)obj).accumulatedIntegralLimitFactor = val;
  }
}
