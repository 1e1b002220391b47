/*
 * Gives getInt and setInt access to the int field toInt of E2I by casting self, so a non-E2I
 * object throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_E2I_toInt
////////////////////////////////////////////////////////////////

public final class Acc_E2I_toInt extends SlotAccessor
{
  public final int  getInt (Object self) { return ((E2I)self).toInt; }
  public final void setInt (Object self, int v) { ((E2I)self).toInt = v; }
}
