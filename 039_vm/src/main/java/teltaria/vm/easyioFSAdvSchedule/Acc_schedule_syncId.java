/*
 * Read-only accessor that returns a schedule object's syncId field as an Object through getBuf; no
 * setter is defined.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_schedule_syncId extends SlotAccessor
{
///////////////////////////////////////////////////////////////
// get
///////////////////////////////////////////////////////////////

  public final Object getBuf(Object target) { return ((schedule)target).syncId; }

}
