/*
 * Slot accessor for SMT131.hvacSts: the int is cut to one byte on set and widened unsigned on get.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_hvacSts extends SlotAccessor
{
  public final int getInt(Object thisObj)
    { return ((SMT131)thisObj).hvacSts & 0xff; }
  public final void setInt(Object thisObj, int val)
    { ((SMT131)thisObj).hvacSts = (byte)val; }
} // Acc_SMT131_hvacSts
