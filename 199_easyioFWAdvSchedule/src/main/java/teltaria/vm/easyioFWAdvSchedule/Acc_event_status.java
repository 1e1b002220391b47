package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * event.status slot accessor.
 */
public final class Acc_event_status
  extends SlotAccessor
{
  // get status
  public final Object getBuf(Object inst) { return ((event)inst).status; }
}
