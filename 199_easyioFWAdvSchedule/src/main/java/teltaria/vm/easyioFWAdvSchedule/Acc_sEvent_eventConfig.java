package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEvent.eventConfig slot accessor.
 */
public final class Acc_sEvent_eventConfig
  extends SlotAccessor
{
  // get all config
  public final Object getBuf(Object inst) { return ((sEvent)inst).eventConfig; }
}
