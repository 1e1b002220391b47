/*
 * Exposes the SequenceLoop deadband float directly; any value, including negative ones, is stored
 * unchanged.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_deadband extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SequenceLoop)obj).deadband; }
  public final void setFloat(Object obj, float val) { ((SequenceLoop)obj).deadband = val; }
}
