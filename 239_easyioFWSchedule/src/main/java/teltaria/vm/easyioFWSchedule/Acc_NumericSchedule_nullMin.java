/*
 * Reads and writes a NumericSchedule's nullMin float directly; nothing here checks it against
 * nullMax or any other bound.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_nullMin extends SlotAccessor
{
  public final void setFloat(Object app, float val) { ((NumericSchedule)app).nullMin = val; }
  public final float getFloat(Object app) { return ((NumericSchedule)app).nullMin; }

}
