package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * schedule.activeEventType slot accessor.
 */
public final class Acc_schedule_activeEventType
  extends SlotAccessor
{
  // get activeEventType
  public final Object getBuf(Object inst) { return ((schedule)inst).activeEventType; }
}
