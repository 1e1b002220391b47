package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEvent.syncId slot accessor.
 */
public final class Acc_sEvent_syncId
  extends SlotAccessor
{
  // get sync ID
  public final Object getBuf(Object inst) { return ((sEvent)inst).syncId; }
}
