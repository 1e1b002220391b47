/*
 * Returns a NumericSchedule's TuesStartPoint4 field through getBuf, casting the passed object to
 * NumericSchedule first.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_TuesStartPoint4 extends SlotAccessor
{
  public final Object getBuf(Object app) { return ((NumericSchedule)app).TuesStartPoint4; }

}
