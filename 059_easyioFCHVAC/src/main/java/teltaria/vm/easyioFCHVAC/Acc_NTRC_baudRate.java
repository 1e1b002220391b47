/*
 * Slot accessor for NTRC.baudRate: reads the short as unsigned 0 to 65535 and stores ints
 * truncated to 16 bits.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_baudRate extends SlotAccessor
{
  public final int getInt(Object thisObj)
    { return ((NTRC)thisObj).baudRate & 0xffff; }
  public final void setInt(Object thisObj, int val)
    { ((NTRC)thisObj).baudRate = (short)val; }
} // Acc_NTRC_baudRate
