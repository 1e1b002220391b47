package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * entry.status slot accessor.
 */
public final class Acc_entry_status
  extends SlotAccessor
{
  // get status
  public final Object getBuf(Object inst) { return ((entry)inst).status; }
}
