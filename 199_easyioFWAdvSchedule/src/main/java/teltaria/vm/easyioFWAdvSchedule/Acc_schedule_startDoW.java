/*
 * Lets the VM read and write a schedule's startDoW int by casting the object; other types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * SlotAccessor for schedule.startDoW.
 */
public final class Acc_schedule_startDoW extends SlotAccessor
{
  public final int getInt(Object obj) { return ((schedule)obj).startDoW; }
  public final void setInt(Object obj, int val) { ((schedule)obj).startDoW = val; }
}
