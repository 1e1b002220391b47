/*
 * Slot accessor for SMT131.occupancySts: byte-backed and read as 0 to 255, so setting 511 reads
 * back 255.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_occupancySts extends SlotAccessor
{
  public final int getInt(Object thisObj)
    { return ((SMT131)thisObj).occupancySts & 0xff; }
  public final void setInt(Object thisObj, int val)
    { ((SMT131)thisObj).occupancySts = (byte)val; }
} // Acc_SMT131_occupancySts
