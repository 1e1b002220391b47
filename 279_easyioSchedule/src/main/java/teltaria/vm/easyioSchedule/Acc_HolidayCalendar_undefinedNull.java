/*
 * Reads and writes the undefinedNull field of a HolidayCalendar block through SlotAccessor's bool
 * methods, which pass the value as a byte.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_HolidayCalendar_undefinedNull extends SlotAccessor
{
  // HolidayCalendar.undefinedNull

  public final byte getBool(Object block) { return ((HolidayCalendar)block).undefinedNull; }
  public final void setBool(Object block, byte val) { ((HolidayCalendar)block).undefinedNull = (byte)val; }
}
