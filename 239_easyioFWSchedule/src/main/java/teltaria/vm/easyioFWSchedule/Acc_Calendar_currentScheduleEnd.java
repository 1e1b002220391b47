/*
 * Gives read access, through getBuf, to a Calendar's currentScheduleEnd field after casting the
 * passed object to Calendar.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_Calendar_currentScheduleEnd extends SlotAccessor
{
  public final Object getBuf(Object app) { return ((Calendar)app).currentScheduleEnd; }

}
