package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * schedule.isSync slot accessor.
 */
public final class Acc_schedule_isSync
  extends SlotAccessor
{
  // get isSync
  public final byte getBool(Object inst) { return ((schedule)inst).isSync; }

  // set isSync
  public final void setBool(Object inst, byte x) { ((schedule)inst).isSync = x; }


}
