package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * enumSchedule.defValue slot accessor.
 */
public final class Acc_enumSchedule_defValue extends SlotAccessor
{
  //Set/get default value if no schedules apply now
  public final int getInt(Object inst) { return ((enumSchedule)inst).defValue; }
  /**
   * Stores defValue as given; no check against the enum list happens here.
   */
  public final void setInt(Object inst, int x) { ((enumSchedule)inst).defValue = x; }
}
