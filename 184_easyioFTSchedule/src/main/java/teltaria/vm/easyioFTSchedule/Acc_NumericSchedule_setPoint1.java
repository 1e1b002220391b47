/*
 * Reads and writes the float setPoint1 field of a NumericSchedule through the getFloat and
 * setFloat overrides.
 */
package teltaria.vm.easyioFTSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_setPoint1 extends SlotAccessor
{
  // getF
  public final float getFloat(Object instance)
  {
    // A null instance raises NullPointerException here.
    return ((NumericSchedule)instance).setPoint1;
  }

  // setF
  public final void setFloat(Object instance, float val)
  {
    ((NumericSchedule)instance).setPoint1 = val;
  }

}
