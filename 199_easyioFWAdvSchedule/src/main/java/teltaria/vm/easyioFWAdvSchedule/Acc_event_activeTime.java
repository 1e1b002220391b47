package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * event.activeTime slot accessor.
 */
public final class Acc_event_activeTime
  extends SlotAccessor
{
  // get activeTime
  public final Object getBuf(Object inst) { return ((event)inst).activeTime; }
}
