package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * enumSchedule.out slot accessor.
 */
public final class Acc_enumSchedule_out extends SlotAccessor
{
  //Set/get Schedule`s resulted value scheduled now
  public final int getInt(Object inst) { return ((enumSchedule)inst).out; }
  /**
   * Writes out directly; nothing here recomputes or validates the scheduled value.
   */
  public final void setInt(Object inst, int x) { ((enumSchedule)inst).out = x; }
}
