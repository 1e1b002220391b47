/*
 * Reads and writes a NumericSchedule's out float directly; a non-NumericSchedule argument makes
 * the cast throw ClassCastException.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_out extends SlotAccessor
{
  public final void setFloat(Object app, float val) { ((NumericSchedule)app).out = val; }
  public final float getFloat(Object app) { return ((NumericSchedule)app).out; }

}
