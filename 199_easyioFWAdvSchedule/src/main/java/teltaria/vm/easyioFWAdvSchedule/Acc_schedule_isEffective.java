package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * schedule.isEffective slot accessor.
 */
public final class Acc_schedule_isEffective
  extends SlotAccessor
{
  // get isEffective
  public final byte getBool(Object inst) { return ((schedule)inst).isEffective; }

  // set isEffective
  public final void setBool(Object inst, byte x) { ((schedule)inst).isEffective = x; }


}
