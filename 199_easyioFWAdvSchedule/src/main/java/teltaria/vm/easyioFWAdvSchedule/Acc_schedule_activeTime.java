package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * schedule.activeTime slot accessor.
 */
public final class Acc_schedule_activeTime
  extends SlotAccessor
{
  // get activeTime
  public final Object getBuf(Object inst) { return ((schedule)inst).activeTime; }
}
