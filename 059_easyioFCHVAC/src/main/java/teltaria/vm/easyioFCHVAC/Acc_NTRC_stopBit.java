/*
 * Slot accessor for NTRC.stopBit: stored as a short and read unsigned in the range 0 to 65535.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_stopBit extends SlotAccessor
{
  public final int getInt(Object thisObj)
    { return ((NTRC)thisObj).stopBit & 0xffff; }
  public final void setInt(Object thisObj, int val)
    { ((NTRC)thisObj).stopBit = (short)val; }
} // Acc_NTRC_stopBit
