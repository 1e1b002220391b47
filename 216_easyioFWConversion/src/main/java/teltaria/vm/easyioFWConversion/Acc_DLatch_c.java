/*
 * Gives getBool and setBool access to the byte field c of DLatch by casting self, so a non-DLatch
 * object throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_DLatch_c
////////////////////////////////////////////////////////////////

public final class Acc_DLatch_c extends SlotAccessor
{
  public final byte getBool (Object self) { return ((DLatch)self).c; }
  public final void setBool (Object self, byte v) { ((DLatch)self).c = v; }
}
