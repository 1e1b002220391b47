package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * scheduleService.removeAll(int) slot accessor.
 */
public final class Acc_scheduleService_removeAll
  extends SlotAccessor
{
  //removeAll
  public final void invokeInt(Object inst, int id)
  {
    ((scheduleService)inst).removeAll(id);
  }
}
