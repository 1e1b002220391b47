/*
 * Copies the SequenceLoop auxThrottlingRange float in both directions without checking sign, range
 * or NaN values.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_auxThrottlingRange extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SequenceLoop)obj).auxThrottlingRange; }
  public final void setFloat(Object obj, float val) { ((SequenceLoop)obj).auxThrottlingRange = val; }
}
