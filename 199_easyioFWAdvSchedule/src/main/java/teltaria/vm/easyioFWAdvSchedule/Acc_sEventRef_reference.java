package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventRef.reference slot accessor.
 */
public final class Acc_sEventRef_reference
  extends SlotAccessor
{
  // get reference
  public final Object getBuf(Object inst) { return ((sEventRef)inst).reference; }
}
