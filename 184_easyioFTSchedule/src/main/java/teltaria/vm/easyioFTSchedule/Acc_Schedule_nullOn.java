/*
 * Reads and writes the int nullOn field of a Schedule through the getInt and setInt overrides.
 */
package teltaria.vm.easyioFTSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_Schedule_nullOn extends SlotAccessor
{
  // getI
  public final int getInt(Object instance)
  {
    return ((Schedule)instance).nullOn;
  }

  // setI
  public final void setInt(Object instance, int val)
  {
    ((Schedule)instance).nullOn = val;
  }

}
