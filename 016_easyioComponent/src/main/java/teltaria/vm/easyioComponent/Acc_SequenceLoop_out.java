/*
 * Exposes the SequenceLoop out float; setFloat assigns the value directly, with no clamping at
 * all.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_out extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SequenceLoop)obj).out; }
  public final void setFloat(Object obj, float val) { ((SequenceLoop)obj).out = val; }
}
