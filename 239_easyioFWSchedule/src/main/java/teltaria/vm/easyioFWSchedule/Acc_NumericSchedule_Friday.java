/*
 * Reads and writes a NumericSchedule's Friday float directly; values pass through with no range
 * check, rounding or conversion of any kind.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_Friday extends SlotAccessor
{
  public final void setFloat(Object app, float val) { ((NumericSchedule)app).Friday = val; }
  public final float getFloat(Object app) { return ((NumericSchedule)app).Friday; }

}
