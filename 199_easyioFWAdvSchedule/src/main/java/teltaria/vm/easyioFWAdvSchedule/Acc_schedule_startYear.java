/*
 * Lets the VM read and write a schedule's startYear int by casting the object; other types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * SlotAccessor for schedule.startYear.
 */
public final class Acc_schedule_startYear extends SlotAccessor
{
  public final int getInt(Object obj) { return ((schedule)obj).startYear; }
  public final void setInt(Object obj, int val) { ((schedule)obj).startYear = val; }
}
