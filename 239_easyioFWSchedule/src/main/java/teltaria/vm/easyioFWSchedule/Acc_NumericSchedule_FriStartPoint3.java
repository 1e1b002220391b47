/*
 * Returns a NumericSchedule's FriStartPoint3 field through getBuf, casting the passed object to
 * NumericSchedule first.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_FriStartPoint3 extends SlotAccessor
{
  public final Object getBuf(Object app) { return ((NumericSchedule)app).FriStartPoint3; }

}
