package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * enumSchedule.outEnumList slot accessor.
 */
public final class Acc_enumSchedule_outEnumList extends SlotAccessor
{
  //Link to point enum configuration for schedule
  public final Object getBuf(Object inst) { return ((enumSchedule)inst).outEnumList; }
}
