/*
 * Slot accessor that reads and writes the int startDoW field directly on a schedule object; a
 * target of any other class makes the cast throw ClassCastException, a null target
 * NullPointerException.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_schedule_startDoW extends SlotAccessor
{
///////////////////////////////////////////////////////////////
// get
///////////////////////////////////////////////////////////////

  public final int getInt(Object target) { return ((schedule)target).startDoW; }

///////////////////////////////////////////////////////////////
// set
///////////////////////////////////////////////////////////////

  public final void setInt(Object target, int value) { ((schedule)target).startDoW = value; }

}
