package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * event.removeAllEntries() slot accessor.
 */
public final class Acc_event_removeAllEntries
  extends SlotAccessor
{
  // removeAllEntries
  public final void invokeVoid(Object inst)
  {
    ((event)inst).removeAllEntries();
  }
}
