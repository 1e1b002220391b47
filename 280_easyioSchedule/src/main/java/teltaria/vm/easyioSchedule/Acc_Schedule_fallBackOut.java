/*
 * Reads and writes the fallBackOut field of a Schedule as a raw byte through the accessor's bool
 * get and set pair.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_Schedule_fallBackOut extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((Schedule)obj).fallBackOut;
  }

  public final void setBool(Object obj, byte v)
  {
    ((Schedule)obj).fallBackOut = v;
  }
}
