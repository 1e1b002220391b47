/*
 * Slot accessor for SMT131.fanSts: reads the byte unsigned, so a stored byte of -128 reads as 128.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_fanSts extends SlotAccessor
{
  public final int getInt(Object thisObj)
    { return ((SMT131)thisObj).fanSts & 0xff; }
  public final void setInt(Object thisObj, int val)
    { ((SMT131)thisObj).fanSts = (byte)val; }
} // Acc_SMT131_fanSts
