/*
 * Reads and writes the float field threshold1 of a ReheatSeq block, casting the untyped block
 * argument to ReheatSeq on each call.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_threshold1 extends SlotAccessor
{
  public Acc_ReheatSeq_threshold1() {}
  public final float getFloat(Object block) { return ((ReheatSeq)block).threshold1; }
  public final void setFloat(Object block, float val) { ((ReheatSeq)block).threshold1 = val; }
}
