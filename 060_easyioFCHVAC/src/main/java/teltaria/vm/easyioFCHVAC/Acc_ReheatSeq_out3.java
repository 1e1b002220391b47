/*
 * Reads and writes the byte flag out3 of a ReheatSeq block, passing the raw byte through unchanged
 * in both directions.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_out3 extends SlotAccessor
{
  public Acc_ReheatSeq_out3() {}
  public final byte getBool(Object block) { return ((ReheatSeq)block).out3; }
  public final void setBool(Object block, byte val) { ((ReheatSeq)block).out3 = val; }
}
