package teltaria.vm.easyioSchedule;

/**
 * Slot Accessor customized for Holiday Calendar
 * Gives access to the currentScheduleEnd buffer
 */

public final class Acc_HolidayCalendar_currentScheduleEnd extends teltaria.vm.SlotAccessor
{
  /**
   * The cast is unchecked, so obj must be a HolidayCalendar or ClassCastException follows.
   */
  public final Object getBuf(Object obj) { return ((HolidayCalendar)obj).currentScheduleEnd; }
}
