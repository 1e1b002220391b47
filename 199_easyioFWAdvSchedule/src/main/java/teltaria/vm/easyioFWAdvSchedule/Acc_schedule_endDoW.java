package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * schedule.endDoW slot accessor.
 */
public final class Acc_schedule_endDoW
  extends SlotAccessor
{
  // get day of the week
  public final int getInt(Object inst) { return ((schedule)inst).endDoW; }

  /**
   * End day of the week stored as given; no range is enforced.
   */
  public final void setInt(Object inst, int day) { ((schedule)inst).endDoW = day; }
}
