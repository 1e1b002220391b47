/*
 * Slot accessor for SMT131.slaveId: one byte read unsigned, so an id of 200 is stored as -56 and
 * reads back as 200.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_slaveId extends SlotAccessor
{
  public final int getInt(Object thisObj)
    { return ((SMT131)thisObj).slaveId & 0xff; }
  public final void setInt(Object thisObj, int val)
    { ((SMT131)thisObj).slaveId = (byte)val; }
} // Acc_SMT131_slaveId
