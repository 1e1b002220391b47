/*
 * Slot accessor for NTRC.fanSpeed: reads the byte as 0 to 255, and setting 256 stores 0.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_fanSpeed extends SlotAccessor
{
  public final int getInt(Object thisObj)
    { return ((NTRC)thisObj).fanSpeed & 0xff; }
  public final void setInt(Object thisObj, int val)
    { ((NTRC)thisObj).fanSpeed = (byte)val; }
} // Acc_NTRC_fanSpeed
