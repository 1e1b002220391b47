/*
 * Gives getBool and setBool access to the byte field out13 of IntDecoder by casting self first, so
 * any non-IntDecoder object throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_IntDecoder_out13
////////////////////////////////////////////////////////////////

public final class Acc_IntDecoder_out13 extends SlotAccessor
{
  public final byte getBool (Object self) { return ((IntDecoder)self).out13; }
  public final void setBool (Object self, byte v) { ((IntDecoder)self).out13 = v; }
}
