/*
 * Exposes scheduleService.isError as a bool slot held in a byte.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * scheduleService.isError slot accessor.
 */
public final class Acc_scheduleService_isError
  extends SlotAccessor
{
  /**
   * Returns the stored byte unchanged as the bool slot value.
   */
  public final byte getBool(Object inst) { return ((scheduleService)inst).isError; }
  /**
   * Stores x as given; this setter does not normalize it to zero or one.
   */
  public final void setBool(Object inst, byte x) { ((scheduleService)inst).isError = x; }
}
