/*
 * Gives generic slot-access code the OutSource buffer of a HolidayCalendar that is passed in as a
 * plain Object.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_HolidayCalendar_OutSource extends SlotAccessor
{
  public final Object getBuf(final Object c) { return ((teltaria.vm.easyioSchedule.HolidayCalendar)c).OutSource; }
}
