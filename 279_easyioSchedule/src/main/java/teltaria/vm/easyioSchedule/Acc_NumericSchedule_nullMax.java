/*
 * Reads and writes the float field nullMax of a NumericSchedule block through SlotAccessor; any
 * other block type throws ClassCastException.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_nullMax extends SlotAccessor
{
  // NumericSchedule.nullMax

  public final float getFloat(Object block) { return ((NumericSchedule)block).nullMax; }
  public final void setFloat(Object block, float val) { ((NumericSchedule)block).nullMax = (float)val; }
}
