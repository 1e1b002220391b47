/*
 * Reads and writes a Schedule's nextScheduleSeconds long for slot access; a self that is not a
 * Schedule throws ClassCastException.
 */
package teltaria.vm.easyioFTSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_Schedule_nextScheduleSeconds extends SlotAccessor
{
  public final long getLong(Object self) { return ((Schedule)self).nextScheduleSeconds; }
  public final void setLong(Object self, long v) { ((Schedule)self).nextScheduleSeconds = v; }
}
