/*
 * Reads and writes the SequenceLoop accumulatedIntegral float directly, with no range check,
 * rounding or conversion of any kind.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_accumulatedIntegral extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SequenceLoop)obj).accumulatedIntegral; }
  public final void setFloat(Object obj, float val) { ((SequenceLoop)obj).accumulatedIntegral = val; }
}
