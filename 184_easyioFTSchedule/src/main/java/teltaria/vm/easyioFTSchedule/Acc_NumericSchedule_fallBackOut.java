/*
 * Reads and writes the float fallBackOut field of a NumericSchedule through the getFloat and
 * setFloat overrides.
 */
package teltaria.vm.easyioFTSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_fallBackOut extends SlotAccessor
{
  // getF
  public final float getFloat(Object instance)
  {
    // The cast throws ClassCastException when instance is not a NumericSchedule.
    return ((NumericSchedule)instance).fallBackOut;
  }

  // setF
  public final void setFloat(Object instance, float val)
  {
    ((NumericSchedule)instance).fallBackOut = val;
  }

}
