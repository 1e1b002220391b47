/*
 * Reads and writes a NumericSchedule's nullMax float directly; nothing here checks it against
 * nullMin or any other bound.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_nullMax extends SlotAccessor
{
  public final void setFloat(Object app, float val) { ((NumericSchedule)app).nullMax = val; }
  public final float getFloat(Object app) { return ((NumericSchedule)app).nullMax; }

}
