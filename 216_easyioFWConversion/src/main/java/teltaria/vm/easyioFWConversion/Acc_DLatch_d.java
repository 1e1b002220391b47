/*
 * Gives getBool and setBool access to the byte field d of DLatch by casting self, so a non-DLatch
 * object throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_DLatch_d
////////////////////////////////////////////////////////////////

public final class Acc_DLatch_d extends SlotAccessor
{
  public final byte getBool (Object self) { return ((DLatch)self).d; }
  public final void setBool (Object self, byte v) { ((DLatch)self).d = v; }
}
