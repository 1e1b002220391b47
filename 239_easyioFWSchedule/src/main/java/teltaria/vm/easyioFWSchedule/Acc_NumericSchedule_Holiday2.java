/*
 * Reads and writes a NumericSchedule's Holiday2 float directly; values pass through with no range
 * check, rounding or conversion of any kind.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_Holiday2 extends SlotAccessor
{
  public final void setFloat(Object app, float val) { ((NumericSchedule)app).Holiday2 = val; }
  public final float getFloat(Object app) { return ((NumericSchedule)app).Holiday2; }

}
