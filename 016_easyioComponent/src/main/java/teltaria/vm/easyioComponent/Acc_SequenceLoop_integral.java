/*
 * Gets and sets the SequenceLoop integral float directly, storing whatever value the caller
 * supplies.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_integral extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SequenceLoop)obj).integral; }
  public final void setFloat(Object obj, float val) { ((SequenceLoop)obj).integral = val; }
}
