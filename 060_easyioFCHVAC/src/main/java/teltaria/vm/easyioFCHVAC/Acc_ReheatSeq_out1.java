/*
 * Reads and writes the byte flag out1 of a ReheatSeq block, passing the raw byte through unchanged
 * in both directions.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_out1 extends SlotAccessor
{
  public Acc_ReheatSeq_out1() {}
  public final byte getBool(Object block) { return ((ReheatSeq)block).out1; }
  public final void setBool(Object block, byte val) { ((ReheatSeq)block).out1 = val; }
}
