/*
 * Gets and sets the SequenceLoop unoccupiedHeatSetPoint float as a plain field, storing any value
 * the caller passes.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_unoccupiedHeatSetPoint extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SequenceLoop)obj).unoccupiedHeatSetPoint; }
  public final void setFloat(Object obj, float val) { ((SequenceLoop)obj).unoccupiedHeatSetPoint = val; }
}
