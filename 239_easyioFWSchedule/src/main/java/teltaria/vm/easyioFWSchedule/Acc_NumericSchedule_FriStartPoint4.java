/*
 * Returns a NumericSchedule's FriStartPoint4 field through getBuf, casting the passed object to
 * NumericSchedule first.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_FriStartPoint4 extends SlotAccessor
{
  public final Object getBuf(Object app) { return ((NumericSchedule)app).FriStartPoint4; }

}
