/*
 * Reads and writes the float field nullMin of a NumericSchedule block through SlotAccessor; any
 * other block type throws ClassCastException.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_nullMin extends SlotAccessor
{
  // NumericSchedule.nullMin

  public final float getFloat(Object block) { return ((NumericSchedule)block).nullMin; }
  public final void setFloat(Object block, float val) { ((NumericSchedule)block).nullMin = (float)val; }
}
