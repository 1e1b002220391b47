/*
 * Reads and writes the int field nullOn of a HolidayCalendar block through SlotAccessor; any other
 * block type throws ClassCastException.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_HolidayCalendar_nullOn extends SlotAccessor
{
  // HolidayCalendar.nullOn

  public final int getInt(Object block) { return ((HolidayCalendar)block).nullOn; }
  public final void setInt(Object block, int val) { ((HolidayCalendar)block).nullOn = val; }
}
