/*
 * Reads and writes the SequenceLoop reverseOut float directly; setFloat performs no clamping or
 * validation.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_reverseOut extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SequenceLoop)obj).reverseOut; }
  public final void setFloat(Object obj, float val) { ((SequenceLoop)obj).reverseOut = val; }
}
