/*
 * Gives getInt and setInt access to the int field out of B2W by casting self, so a non-B2W object
 * throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_B2W_out
////////////////////////////////////////////////////////////////

public final class Acc_B2W_out extends SlotAccessor
{
  public final int  getInt (Object self) { return ((B2W)self).out; }
  public final void setInt (Object self, int v) { ((B2W)self).out = v; }
}
