/*
 * Slot accessor for NTRC.status: the byte is read unsigned, and values above 255 lose their high
 * bits.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_status extends SlotAccessor
{
  public final int getInt(Object thisObj)
    { return ((NTRC)thisObj).status & 0xff; }
  public final void setInt(Object thisObj, int val)
    { ((NTRC)thisObj).status = (byte)val; }
} // Acc_NTRC_status
