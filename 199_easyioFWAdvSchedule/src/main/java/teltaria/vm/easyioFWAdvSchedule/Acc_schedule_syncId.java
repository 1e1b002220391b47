/*
 * Hands out a schedule's syncId through getBuf only, with no typed getter or setter pair.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * SlotAccessor for schedule.syncId.
 */
public final class Acc_schedule_syncId extends SlotAccessor
{
  public final Object getBuf(Object obj) { return ((schedule)obj).syncId; }
}
