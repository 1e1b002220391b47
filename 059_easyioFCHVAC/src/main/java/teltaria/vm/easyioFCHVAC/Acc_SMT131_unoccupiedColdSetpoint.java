/*
 * Slot accessor for SMT131.unoccupiedColdSetpoint: a whole number held in one byte and read as 0
 * to 255, so setting -1 reads back 255.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_unoccupiedColdSetpoint extends SlotAccessor
{
  public final int getInt(Object thisObj)
    { return ((SMT131)thisObj).unoccupiedColdSetpoint & 0xff; }
  public final void setInt(Object thisObj, int val)
    { ((SMT131)thisObj).unoccupiedColdSetpoint = (byte)val; }
} // Acc_SMT131_unoccupiedColdSetpoint
