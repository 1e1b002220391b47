/*
 * Gives getLong and setLong access to the long field in of L2B by casting self, so a non-L2B
 * object throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_L2B_in
////////////////////////////////////////////////////////////////

public final class Acc_L2B_in extends SlotAccessor
{
  public final long  getLong (Object self) { return ((L2B)self).in; }
  public final void setLong (Object self, long v) { ((L2B)self).in = v; }
}
