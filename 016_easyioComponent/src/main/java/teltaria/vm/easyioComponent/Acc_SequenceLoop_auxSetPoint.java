/*
 * Gets and sets the SequenceLoop auxSetPoint float as is; NaN and infinities pass through
 * unchanged.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_auxSetPoint extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SequenceLoop)obj).auxSetPoint; }
  public final void setFloat(Object obj, float val) { ((SequenceLoop)obj).auxSetPoint = val; }
}
