/*
 * Returns the WedSchedule1 field of a Schedule as an Object, with no setter defined.
 */
package teltaria.vm.easyioFTSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_Schedule_WedSchedule1 extends SlotAccessor
{
  // getBuf
  public final Object getBuf(Object instance)
  {
    return ((Schedule)instance).WedSchedule1;
  }

}
