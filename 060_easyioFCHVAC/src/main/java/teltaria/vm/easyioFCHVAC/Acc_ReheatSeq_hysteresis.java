/*
 * Reads and writes the float field hysteresis of a ReheatSeq block, casting the untyped block
 * argument to ReheatSeq on each call.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_hysteresis extends SlotAccessor
{
  public Acc_ReheatSeq_hysteresis() {}
  public final float getFloat(Object block) { return ((ReheatSeq)block).hysteresis; }
  public final void setFloat(Object block, float val) { ((ReheatSeq)block).hysteresis = val; }
}
