/*
 * Gives getBool and setBool access to the byte field latch of FLatch by casting self, so any
 * non-FLatch object throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_FLatch_latch
////////////////////////////////////////////////////////////////

public final class Acc_FLatch_latch extends SlotAccessor
{
  public final byte getBool (Object self) { return ((FLatch)self).latch; }
  public final void setBool (Object self, byte v) { ((FLatch)self).latch = v; }
}
