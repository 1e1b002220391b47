/*
 * Returns a NumericSchedule's Status field through getBuf after casting the passed object.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_Status extends SlotAccessor
{
  public final Object getBuf(Object app) { return ((NumericSchedule)app).Status; }

}
