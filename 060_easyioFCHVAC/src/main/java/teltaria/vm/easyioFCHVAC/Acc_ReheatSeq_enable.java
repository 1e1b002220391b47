/*
 * Reads and writes the byte flag enable of a ReheatSeq block, passing the raw byte through
 * unchanged in both directions.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_enable extends SlotAccessor
{
  public Acc_ReheatSeq_enable() {}
  public final byte getBool(Object block) { return ((ReheatSeq)block).enable; }
  public final void setBool(Object block, byte val) { ((ReheatSeq)block).enable = val; }
}
