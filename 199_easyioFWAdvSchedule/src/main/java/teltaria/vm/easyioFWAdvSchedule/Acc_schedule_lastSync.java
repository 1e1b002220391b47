package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * schedule.lastSync slot accessor.
 */
public final class Acc_schedule_lastSync
  extends SlotAccessor
{
  // get lastSync
  public final Object getBuf(Object inst) { return ((schedule)inst).lastSync; }
}
