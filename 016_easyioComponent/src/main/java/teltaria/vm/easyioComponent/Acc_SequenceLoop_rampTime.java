/*
 * Reads SequenceLoop rampTime as unsigned 0–65535; writing truncates to a short, so 65540 stores
 * 4.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_rampTime extends SlotAccessor
{
  public final int getInt(Object obj) { return ((SequenceLoop)obj).rampTime & 0xffff; }
  public final void setInt(Object obj, int val) { ((SequenceLoop)obj).rampTime = (short)val; }
}
