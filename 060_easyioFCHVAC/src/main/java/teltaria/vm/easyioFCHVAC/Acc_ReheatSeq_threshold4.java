/*
 * Reads and writes the float field threshold4 of a ReheatSeq block, casting the untyped block
 * argument to ReheatSeq on each call.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_threshold4 extends SlotAccessor
{
  public Acc_ReheatSeq_threshold4() {}
  public final float getFloat(Object block) { return ((ReheatSeq)block).threshold4; }
  public final void setFloat(Object block, float val) { ((ReheatSeq)block).threshold4 = val; }
}
