/*
 * Gives getInt and setInt access to the int field in of IntDecoder by casting self, so any
 * non-IntDecoder object throws ClassCastException.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_IntDecoder_in
////////////////////////////////////////////////////////////////

public final class Acc_IntDecoder_in extends SlotAccessor
{
  public final int  getInt (Object self) { return ((IntDecoder)self).in; }
  public final void setInt (Object self, int v) { ((IntDecoder)self).in = v; }
}
