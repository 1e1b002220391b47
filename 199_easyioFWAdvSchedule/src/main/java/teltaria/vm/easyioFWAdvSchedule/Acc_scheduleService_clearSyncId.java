package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * scheduleService.clearSyncId(int) slot accessor.
 */
public final class Acc_scheduleService_clearSyncId
  extends SlotAccessor
{
  //clear sync ID
  public final void invokeInt(Object inst, int id)
  {
    ((scheduleService)inst).clearSyncId(id);
  }
}
