/*
 * Copies the SequenceLoop throttlingRange float both ways; zero or negative values are stored
 * unchanged.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_throttlingRange extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SequenceLoop)obj).throttlingRange; }
  public final void setFloat(Object obj, float val) { ((SequenceLoop)obj).throttlingRange = val; }
}
