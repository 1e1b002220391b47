/*
 * Slot accessor for NTRC.parity: a 16-bit field read unsigned, so setting 70000 reads back as
 * 4464.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_parity extends SlotAccessor
{
  public final int getInt(Object thisObj)
    { return ((NTRC)thisObj).parity & 0xffff; }
  public final void setInt(Object thisObj, int val)
    { ((NTRC)thisObj).parity = (short)val; }
} // Acc_NTRC_parity
