/*
 * Gives getBool and setBool access to the byte field in1 of BSD by casting self, so a non-BSD
 * object throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_BSD_in1
////////////////////////////////////////////////////////////////

public final class Acc_BSD_in1 extends SlotAccessor
{
  public final byte getBool (Object self) { return ((BSD)self).in1; }
  public final void setBool (Object self, byte v) { ((BSD)self).in1 = v; }
}
