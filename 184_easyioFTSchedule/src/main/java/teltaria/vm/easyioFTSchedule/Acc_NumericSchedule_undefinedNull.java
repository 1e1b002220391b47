/*
 * Gets and sets the undefinedNull flag of a NumericSchedule as a byte through the getBool and
 * setBool overrides, unchanged.
 */
package teltaria.vm.easyioFTSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_undefinedNull extends SlotAccessor
{
  // getB
  public final byte getBool(Object instance)
  {
    return ((NumericSchedule)instance).undefinedNull;
  }

  // setB
  public final void setBool(Object instance, byte val)
  {
    ((NumericSchedule)instance).undefinedNull = val;
  }

}
