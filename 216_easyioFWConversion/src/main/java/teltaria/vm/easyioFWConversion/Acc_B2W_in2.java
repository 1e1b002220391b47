/*
 * Gives getBool and setBool access to the byte field in2 of B2W by casting self, so a non-B2W
 * object throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_B2W_in2
////////////////////////////////////////////////////////////////

public final class Acc_B2W_in2 extends SlotAccessor
{
  public final byte getBool (Object self) { return ((B2W)self).in2; }
  public final void setBool (Object self, byte v) { ((B2W)self).in2 = v; }
}
