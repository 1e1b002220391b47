/*
 * Slot accessor for SMT131.stopBit: the int is truncated to a short on set and read back unsigned
 * up to 65535.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_stopBit extends SlotAccessor
{
  public final int getInt(Object thisObj)
    { return ((SMT131)thisObj).stopBit & 0xffff; }
  public final void setInt(Object thisObj, int val)
    { ((SMT131)thisObj).stopBit = (short)val; }
} // Acc_SMT131_stopBit
