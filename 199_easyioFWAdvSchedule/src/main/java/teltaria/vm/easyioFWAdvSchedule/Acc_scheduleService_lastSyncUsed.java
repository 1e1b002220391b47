/*
 * Reads and writes scheduleService.lastSyncUsed as a long slot.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * scheduleService.lastSyncUsed slot accessor.
 */
public final class Acc_scheduleService_lastSyncUsed
  extends SlotAccessor
{
  /**
   * Returns the long field unchanged.
   */
  public final long getLong(Object inst) { return ((scheduleService)inst).lastSyncUsed; }

  /**
   * Overwrites lastSyncUsed with x; the value is not checked.
   */
  public final void setLong(Object inst, long x) { ((scheduleService)inst).lastSyncUsed = x; }
}
