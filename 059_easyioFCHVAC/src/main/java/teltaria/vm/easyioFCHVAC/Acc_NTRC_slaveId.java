/*
 * Slot accessor for NTRC.slaveId: stored in one byte and read as 0 to 255, so 247 round-trips
 * intact.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_slaveId extends SlotAccessor
{
  public final int getInt(Object thisObj)
    { return ((NTRC)thisObj).slaveId & 0xff; }
  public final void setInt(Object thisObj, int val)
    { ((NTRC)thisObj).slaveId = (byte)val; }
} // Acc_NTRC_slaveId
