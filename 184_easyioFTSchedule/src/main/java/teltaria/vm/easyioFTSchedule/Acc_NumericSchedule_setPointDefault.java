/*
 * Reads and writes the float setPointDefault field of a NumericSchedule through the getFloat and
 * setFloat overrides.
 */
package teltaria.vm.easyioFTSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_setPointDefault extends SlotAccessor
{
  // getF
  public final float getFloat(Object instance)
  {
    return ((NumericSchedule)instance).setPointDefault;
  }

  // setF
  public final void setFloat(Object instance, float val)
  {
    ((NumericSchedule)instance).setPointDefault = val;
  }

}
