/*
 * Slot accessor for NTRC.overrideSts: keeps only the low 8 bits on set, so 258 stores and reads as
 * 2.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_overrideSts extends SlotAccessor
{
  public final int getInt(Object thisObj)
    { return ((NTRC)thisObj).overrideSts & 0xff; }
  public final void setInt(Object thisObj, int val)
    { ((NTRC)thisObj).overrideSts = (byte)val; }
} // Acc_NTRC_overrideSts
