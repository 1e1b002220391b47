/*
 * Gives getInt and setInt access to the int field delay of BSD by casting self, so a non-BSD
 * object throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_BSD_delay
////////////////////////////////////////////////////////////////

public final class Acc_BSD_delay extends SlotAccessor
{
  public final int  getInt (Object self) { return ((BSD)self).delay; }
  public final void setInt (Object self, int v) { ((BSD)self).delay = v; }
}
