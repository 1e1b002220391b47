/*
 * Gives getFloat and setFloat access to the float field in of FLatch by casting self, so any
 * non-FLatch object throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_FLatch_in
////////////////////////////////////////////////////////////////

public final class Acc_FLatch_in extends SlotAccessor
{
  public final float  getFloat (Object self) { return ((FLatch)self).in; }
  public final void   setFloat (Object self, float v) { ((FLatch)self).in = v; }
}
