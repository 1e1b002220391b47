/*
 * Reads and writes a NumericSchedule's Sunday float directly; values pass through with no range
 * check, rounding or conversion of any kind.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_Sunday extends SlotAccessor
{
  public final void setFloat(Object app, float val) { ((NumericSchedule)app).Sunday = val; }
  public final float getFloat(Object app) { return ((NumericSchedule)app).Sunday; }

}
