/*
 * Returns a NumericSchedule's WedStartPoint2 field through getBuf, casting the passed object to
 * NumericSchedule first.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_WedStartPoint2 extends SlotAccessor
{
  public final Object getBuf(Object app) { return ((NumericSchedule)app).WedStartPoint2; }

}
