/*
 * Slot accessor for SMT131.baudRate: keeps 16 bits, so 38400, negative as a short, still reads
 * back as 38400.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_baudRate extends SlotAccessor
{
  public final int getInt(Object thisObj)
    { return ((SMT131)thisObj).baudRate & 0xffff; }
  public final void setInt(Object thisObj, int val)
    { ((SMT131)thisObj).baudRate = (short)val; }
} // Acc_SMT131_baudRate
