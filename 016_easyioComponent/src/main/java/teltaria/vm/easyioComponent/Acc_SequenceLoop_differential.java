/*
 * Reads and writes the SequenceLoop differential float as a plain field, with no validation on
 * write.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_differential extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SequenceLoop)obj).differential; }
  public final void setFloat(Object obj, float val) { ((SequenceLoop)obj).differential = val; }
}
