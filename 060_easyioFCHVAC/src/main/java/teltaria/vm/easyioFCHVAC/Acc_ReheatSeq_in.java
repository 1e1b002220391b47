/*
 * Reads and writes the float field in of a ReheatSeq block, casting the untyped block argument to
 * ReheatSeq on each call.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_in extends SlotAccessor
{
  public Acc_ReheatSeq_in() {}
  public final float getFloat(Object block) { return ((ReheatSeq)block).in; }
  public final void setFloat(Object block, float val) { ((ReheatSeq)block).in = val; }
}
