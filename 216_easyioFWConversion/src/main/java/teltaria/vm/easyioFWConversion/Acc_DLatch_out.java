/*
 * Gives getBool and setBool access to the byte field out of DLatch by casting self, so any
 * non-DLatch object throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_DLatch_out
////////////////////////////////////////////////////////////////

public final class Acc_DLatch_out extends SlotAccessor
{
  public final byte getBool (Object self) { return ((DLatch)self).out; }
  public final void setBool (Object self, byte v) { ((DLatch)self).out = v; }
}
