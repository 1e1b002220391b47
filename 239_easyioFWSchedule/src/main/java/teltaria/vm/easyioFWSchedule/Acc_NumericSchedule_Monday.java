/*
 * Reads and writes a NumericSchedule's Monday float directly; values pass through with no range
 * check, rounding or conversion of any kind.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_Monday extends SlotAccessor
{
  public final void setFloat(Object app, float val) { ((NumericSchedule)app).Monday = val; }
  public final float getFloat(Object app) { return ((NumericSchedule)app).Monday; }

}
