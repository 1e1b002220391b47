/*
 * Gets and sets the eventOutput1 flag of a Schedule as a byte through the getBool and setBool
 * overrides.
 */
package teltaria.vm.easyioFTSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_Schedule_eventOutput1 extends SlotAccessor
{
  // getB
  public final byte getBool(Object instance)
  {
    return ((Schedule)instance).eventOutput1;
  }

  // setB
  public final void setBool(Object instance, byte val)
  {
    ((Schedule)instance).eventOutput1 = val;
  }

}
