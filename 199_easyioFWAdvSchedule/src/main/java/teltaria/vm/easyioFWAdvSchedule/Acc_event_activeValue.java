package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * event.activeValue slot accessor.
 */
public final class Acc_event_activeValue
  extends SlotAccessor
{
  // get activeValue
  public final Object getBuf(Object inst) { return ((event)inst).activeValue; }
}
