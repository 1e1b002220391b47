/*
 * Reads and writes the byte flag out2 of a ReheatSeq block, passing the raw byte through unchanged
 * in both directions.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_out2 extends SlotAccessor
{
  public Acc_ReheatSeq_out2() {}
  public final byte getBool(Object block) { return ((ReheatSeq)block).out2; }
  public final void setBool(Object block, byte val) { ((ReheatSeq)block).out2 = val; }
}
