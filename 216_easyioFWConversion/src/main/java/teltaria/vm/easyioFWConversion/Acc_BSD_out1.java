/*
 * Gives getBool and setBool access to the byte field out1 of BSD by casting self, so a non-BSD
 * object throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_BSD_out1
////////////////////////////////////////////////////////////////

public final class Acc_BSD_out1 extends SlotAccessor
{
  public final byte getBool (Object self) { return ((BSD)self).out1; }
  public final void setBool (Object self, byte v) { ((BSD)self).out1 = v; }
}
