/*
 * Gives getInt and setInt access to the int field fromEnum of E2I by casting self, so any non-E2I
 * object throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_E2I_fromEnum
////////////////////////////////////////////////////////////////

public final class Acc_E2I_fromEnum extends SlotAccessor
{
  public final int  getInt (Object self) { return ((E2I)self).fromEnum; }
  public final void setInt (Object self, int v) { ((E2I)self).fromEnum = v; }
}
