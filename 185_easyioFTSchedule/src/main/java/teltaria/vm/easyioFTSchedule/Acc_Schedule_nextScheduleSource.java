/*
 * Gives slot code read-only access to a Schedule's nextScheduleSource field as a buffer object.
 */
package teltaria.vm.easyioFTSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_Schedule_nextScheduleSource extends SlotAccessor
{
  public final Object getBuf(Object self) { return ((Schedule)self).nextScheduleSource; }
}
