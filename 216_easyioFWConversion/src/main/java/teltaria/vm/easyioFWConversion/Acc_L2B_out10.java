/*
 * Gives getBool and setBool access to the byte field out10 of L2B by casting self, so a non-L2B
 * object throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_L2B_out10
////////////////////////////////////////////////////////////////

public final class Acc_L2B_out10 extends SlotAccessor
{
  public final byte getBool (Object self) { return ((L2B)self).out10; }
  public final void setBool (Object self, byte v) { ((L2B)self).out10 = v; }
}
