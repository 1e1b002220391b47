package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * enumSchedule.outLabel slot accessor.
 */
public final class Acc_enumSchedule_outLabel extends SlotAccessor
{
  //Label for config struct
  public final Object getBuf(Object inst) { return ((enumSchedule)inst).outLabel; }
}
