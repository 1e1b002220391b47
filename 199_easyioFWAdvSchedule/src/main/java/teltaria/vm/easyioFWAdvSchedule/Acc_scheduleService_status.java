package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * scheduleService.status slot accessor.
 */
public final class Acc_scheduleService_status
  extends SlotAccessor
{
  // get status
  public final Object getBuf(Object inst) { return ((scheduleService)inst).status; }
}
