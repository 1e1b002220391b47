/*
 * Exposes the byte dOn of a ReheatSeq as an unsigned int, so a stored -1 reads as 255 and
 * setInt(300) keeps only the low byte, 44.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_ReheatSeq_dOn extends SlotAccessor
{
  public Acc_ReheatSeq_dOn() {}
  public final int getInt(Object block) { return ((int)((ReheatSeq)block).dOn) & 0xFF; }
  public final void setInt(Object block, int val) { ((ReheatSeq)block).dOn = (byte)val; }
}
