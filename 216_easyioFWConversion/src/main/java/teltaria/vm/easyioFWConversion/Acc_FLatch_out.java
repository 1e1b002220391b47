/*
 * Gives getFloat and setFloat access to the float field out of FLatch by casting self, so any
 * non-FLatch object throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_FLatch_out
////////////////////////////////////////////////////////////////

public final class Acc_FLatch_out extends SlotAccessor
{
  public final float  getFloat (Object self) { return ((FLatch)self).out; }
  public final void   setFloat (Object self, float v) { ((FLatch)self).out = v; }
}
